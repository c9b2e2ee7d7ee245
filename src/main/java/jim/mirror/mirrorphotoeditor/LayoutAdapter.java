/*
 * Lists thirteen frame thumbnails from layoutIcons, without labels. A tap goes to
 * LayoutClickListener, which turns the position into a frame name and passes it to the activity
 * through FrameSelectListener.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutAdapter extends RecyclerView.Adapter {

	Activity activity;
	LayoutInflater inflater;
	String mode;
	View.OnClickListener clickListener;
	/**
	 * Position 0 shows back0 and maps to "trans_crop" in the click listener, while positions 1 to
	 * 12 map to "layout_1" through "layout_12", so this order must match those names.
	 */
	public static int[] layoutIcons = {R.drawable.back0, R.drawable.layout_1, R.drawable.layout_2, R.drawable.layout_3, R.drawable.layout_4,
		R.drawable.layout_5, R.drawable.layout_6, R.drawable.layout_7, R.drawable.layout_8, R.drawable.layout_9, R.drawable.layout_10, R.drawable.layout_11,
		R.drawable.layout_12};
	FrameSelectListener callback;
	
	
	public LayoutAdapter(Activity activity, String mode) {
		super();
		clickListener = new LayoutClickListener(this);
		this.activity = activity;
		this.mode = mode;
		inflater = LayoutInflater.from(activity);
		// The activity must implement FrameSelectListener, or construction throws
		// ClassCastException.
		callback = (FrameSelectListener)activity;
	}

	
	@Override
	public int getItemCount() {
		return layoutIcons.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return createItem(parent, position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((EffectViewHolder)holder, position);
	}
	
	public void bindItem(EffectViewHolder holder, int position) {
		// GONE hides the label and also removes the space it would take.
		holder.labelView.setVisibility(View.GONE);
		holder.iconView.setImageResource(layoutIcons[position]);
		holder.iconView.setOnClickListener(clickListener);
		// The tag lets LayoutClickListener recover the position from the clicked view.
		holder.iconView.setTag(holder);
	}

	public EffectViewHolder createItem(ViewGroup parent, int position) {
		View view = inflater.inflate(R.layout.item_mirror2, parent, false);
		return new EffectViewHolder(view);
	}
}
