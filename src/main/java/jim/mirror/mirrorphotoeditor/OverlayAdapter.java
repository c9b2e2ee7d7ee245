/*
 * Lists fifteen overlay thumbnails from overlayIcons, labelled from 1. The blending happens in
 * OverlayClickListener when a tile is tapped. That listener fills the three BitmapCallback fields
 * on every click. overlayBitmap is static, so the most recent blend is shared by all instances.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class OverlayAdapter extends RecyclerView.Adapter {

	Activity activity;
	LayoutInflater inflater;
	/**
	 * "F" makes the listener blend ImageFilterActivity.sourceBitmap and notify only the activity;
	 * any other value blends OptionsActivity.photoBitmap.
	 */
	String mode;
	View.OnClickListener clickListener;
	/**
	 * The icon at position p pairs with the drawable named "overlay_" plus (p + 1), which the
	 * listener decodes, so position 0 uses overlay_1.
	 */
	public static int[] overlayIcons = {R.drawable.overlay_1icon, R.drawable.overlay_2icon, R.drawable.overlay_3icon,
		R.drawable.overlay_4icon, R.drawable.overlay_5icon, R.drawable.overlay_6icon, R.drawable.overlay_7icon, R.drawable.overlay_8icon,
		R.drawable.overlay_9icon, R.drawable.overlay_10icon, R.drawable.overlay_11icon, R.drawable.overlay_12icon, R.drawable.overlay_13icon,
		R.drawable.overlay_14icon, R.drawable.overlay_15icon};
	
	/**
	 * Holds the most recent blended result.
	 */
	static Bitmap overlayBitmap;
	/**
	 * Set on each click: firstTarget is the effect fragment, secondTarget the activity, and
	 * thirdTarget the shape fragment.
	 */
	BitmapCallback firstTarget;
	BitmapCallback secondTarget; 
	BitmapCallback thirdTarget;
	
	public OverlayAdapter(Activity activity, String mode) {
		super();
		clickListener = new OverlayClickListener(this);
		this.activity = activity;
		this.mode = mode;
		inflater = LayoutInflater.from(activity);
	}
	
	@Override
	public int getItemCount() {
		return overlayIcons.length;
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
		// Labels count from 1, so position 0 ends in "-1".
		holder.labelView.setText(activity.getResources().getString(R.string.l) + "-" + (position + 1));
		holder.iconView.setImageResource(overlayIcons[position]);
		holder.iconView.setOnClickListener(clickListener);
		holder.iconView.setTag(holder);
	}

	public EffectViewHolder createItem(ViewGroup parent, int position) {
		View view = inflater.inflate(R.layout.item_mirror, parent, false);
		return new EffectViewHolder(view);
	}
}
