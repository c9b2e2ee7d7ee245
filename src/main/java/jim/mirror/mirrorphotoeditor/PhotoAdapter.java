package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The picker's strip of selected photos; a row's close button reports its Uri to the callback.
 */
public class PhotoAdapter extends ClickCallbackHolder<SelectedPhotoViewHolder> {

	Context context;
	List<Uri> items;
	/**
	 * setSelectionListener must run before any close tap, because SelectedPhotoCloseListener calls
	 * through this field.
	 */
	UriCallback callback;

	public PhotoAdapter(Context context) {
		this.context = context;
	}

	public void setSelectionListener(UriCallback callback) {
		this.callback = callback;
	}

	/**
	 * The caller's list is kept by reference, and the view refreshes only when
	 * notifyDataSetChanged runs.
	 */
	public void setItems(List<Uri> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A list that was never set counts as empty.
		return items == null ? 0 : items.size();
	}

	@Override
	public SelectedPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.picker_list_item_selected_thumbnail, parent, false);
		return new SelectedPhotoViewHolder(this, view);
	}

	@Override
	public void bindItem(SelectedPhotoViewHolder holder, int position) {
		Uri uri = items.get(position);
		// centerCrop fills the thumbnail view and crops whatever overflows it.
		Glide.with(context).load(uri.toString())
				.centerCrop()
				.into(holder.selectedPhotoView);
		// SelectedPhotoCloseListener reads the Uri back from the close button's tag.
		holder.closeView.setTag(uri);
	}
}
