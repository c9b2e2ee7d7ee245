/*
 * RecyclerView row holder for a selected photo: it looks up the photo and close ImageViews in the
 * row view and attaches a SelectedPhotoCloseListener that receives this holder, and through it the
 * adapter.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;
import android.widget.ImageView;

class SelectedPhotoViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

	ImageView selectedPhotoView;
	ImageView closeView;
	final PhotoAdapter adapter;

	public SelectedPhotoViewHolder(PhotoAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		selectedPhotoView = (ImageView) view.findViewById(R.id.selected_photo);
		closeView = (ImageView) view.findViewById(R.id.iv_close);
		closeView.setOnClickListener(new SelectedPhotoCloseListener(this));
	}
}
