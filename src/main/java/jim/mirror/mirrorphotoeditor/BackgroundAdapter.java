/*
 * Supplies a RecyclerView with one tappable tile per entry in backgroundIcons, each inflated from
 * item_mirror2 into an EffectViewHolder. Binding labels each tile with its position and shows a
 * thumbnail. Tile 1 shows the loaded photo instead, or a fixed background when the mode string is
 * "3". Each icon carries its holder as a tag so the shared click listener can tell which tile was
 * tapped.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BackgroundAdapter extends RecyclerView.Adapter {

	Activity activity;
	LayoutInflater inflater;
	String mode;
	ValueChangeListener callback;
	View.OnClickListener clickListener;
	/**
	 * backgroundIcons sets the item count, while binding indexes backgroundThumbs by the same
	 * position, so backgroundThumbs must be at least as long as this array.
	 */
	public static int[] backgroundIcons = {R.drawable.addphoto_selector, R.drawable.addphoto_unpress, R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4,
		R.drawable.back5, R.drawable.back6, R.drawable.back7, R.drawable.back8, R.drawable.back9, R.drawable.back10, R.drawable.back11, R.drawable.back12, R.drawable.back13,
		R.drawable.back14, R.drawable.back15, R.drawable.back16};
	public static int[] backgroundThumbs = {R.drawable.addphoto_unpress, R.drawable.addphoto_unpress, R.drawable.back_1, R.drawable.back_2, R.drawable.back_3, R.drawable.back_4,
		R.drawable.back_5, R.drawable.back_6, R.drawable.back_7, R.drawable.back_8, R.drawable.back_9, R.drawable.back_10, R.drawable.back_11, R.drawable.back_12, R.drawable.back_13,
		R.drawable.back_14, R.drawable.back_15, R.drawable.back_16};
	
	public BackgroundAdapter(Activity activity, String mode) {
		super();
		clickListener = new BackgroundClickListener(this);
		this.activity = activity;
		this.mode = mode;
		inflater = LayoutInflater.from(activity);
		// The hosting activity must implement ValueChangeListener, or this cast throws
		// ClassCastException during construction.
		callback = (ValueChangeListener)activity;
	}
	
	@Override
	public int getItemCount() {
		return backgroundIcons.length;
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
		// The label is the string resource, a dash and the raw position, with no +1 as in the
		// other pickers, so the third tile ends in "-2".
		holder.labelView.setText(activity.getResources().getString(R.string.b) + "-" +  position);
		if(position == 1) {
			if(mode.equals("3")) holder.iconView.setBackgroundResource(R.drawable.back_8);
			else holder.iconView.setImageURI(OptionsActivity.photoUri);
		}
		else holder.iconView.setImageResource(backgroundThumbs[position]);
		holder.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		holder.iconView.setOnClickListener(clickListener);
		// The tag lets the click listener get the holder, and from it the adapter position, from
		// the clicked view.
		holder.iconView.setTag(holder);
	}

	public EffectViewHolder createItem(ViewGroup parent, int position) {
		View view = inflater.inflate(R.layout.item_mirror2, parent, false);
		return new EffectViewHolder(view);
	}
	
}
