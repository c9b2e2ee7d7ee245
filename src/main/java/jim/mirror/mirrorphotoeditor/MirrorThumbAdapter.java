package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Populates the recycler view with miniature versions of each filter
 * and sets up a click listener for applying the filter upon selection.
 *
 */
public class MirrorThumbAdapter 
extends RecyclerView.Adapter<EffectViewHolder> {
	
	// Filter thumbnails
	public static int[] thumbnailIds = {
			R.drawable.e1s,	R.drawable.e2s, R.drawable.e3s, R.drawable.e4s,
			R.drawable.e5s,	R.drawable.e6s,	R.drawable.e7s,	R.drawable.e8s,
			R.drawable.e9s,	R.drawable.e10s,R.drawable.e11s,R.drawable.e12s,
			R.drawable.e13s,R.drawable.e14s,R.drawable.e15s,R.drawable.e16s,
			R.drawable.e17s,R.drawable.e18s,R.drawable.e19s,R.drawable.e20s,
			R.drawable.e21s,R.drawable.e22s,R.drawable.e23s,R.drawable.e24s,
			R.drawable.e25s
	};
	
	// Fields for use in the filter task thread
	Bitmap sourceBitmap;
	Activity activity;
	BitmapCallback filterListener;
	
	LayoutInflater inflater;
	/**
	 * Cleared on click and set back only after the task delivers its result to filterListener.
	 */
	boolean clickEnabled = true; // Prevents new filter from being selected until current filter is processed
	
	/** Click listener shared by all filter thumbnails */
	View.OnClickListener clickListener = new MirrorThumbClickListener(this);
	
	/** Constructs a MirrorThumbAdapter for providing data
	 * to the RecyclerView. This adapter also binds a click listener
	 * to each item for processing filter selections.
	 * @param activity the parent activity
	 * @param bitmap the photo to process
	 */
	public MirrorThumbAdapter(Activity activity, Bitmap bitmap) {
		this.activity = activity;
		sourceBitmap = bitmap;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getItemCount() {
		// Each position 0 to 24 is also the key used to pick a filter in MirrorThumbFilterTask.
		return thumbnailIds.length;
	}

	@Override
	public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(EffectViewHolder holder, int position) {
		bindItem(holder, position);
	}
	
	/** Fills the view with the preview image for the filter,
	 * and sets a click listener. When the holder is clicked,
	 * the filter is applied to the image passed into the constructor.
	 */
	public void bindItem(EffectViewHolder holder, int position) {
		// Labels are 1-based, so position 0 is shown with the suffix "-1".
		holder.labelView.setText(activity.getResources().getString(R.string.ef) + '-' + (position+1));
		holder.iconView.setImageResource(thumbnailIds[position]);
		holder.iconView.setOnClickListener(clickListener);
		// The holder is kept as the tag so the shared listener can read the current position.
		holder.iconView.setTag(holder);
	}

	/** Inflates a new view holder for use in the RecyclerView.
	 * Views will be reused by recycling to save memory.
	 */
	public EffectViewHolder inflateHolder(ViewGroup parent, int viewType) {
		// Same as MirrorPreviewAdapter apart from this layout and the delivery path.
		return new EffectViewHolder(inflater.inflate(R.layout.item_mirror, parent, false));
	}
}
