package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lists the mirror editor's 56 shapes; FragmentSwitchClickListener shows the tapped one. Shapes
 * come in pairs over one overlay: even positions in MirrorCollage1ShapeFragment, odd positions in
 * MirrorCollage2ShapeFragment, both with mirror_3d_(position / 2 + 1).
 */
public class ShapeAdapter extends RecyclerView.Adapter {

	/**
	 * The activity hosting the list; it must implement ValueSelectListener.
	 */
	Activity host;
	LayoutInflater inflater;
	/**
	 * One listener is shared by every row.
	 */
	View.OnClickListener clickListener;
	/**
	 * The shape fragment now shown, null until a shape is tapped.
	 */
	public static Fragment currentFragment;
	/**
	 * The tapped position plus one, as a string; the shape fragments pick their overlay by it.
	 */
	public static String currentMode;
	public static int[] shapeIcons = {R.drawable.mirror_3d_1, R.drawable.mirror_3d_2, R.drawable.mirror_3d_3,
		R.drawable.mirror_3d_4, R.drawable.mirror_3d_5, R.drawable.mirror_3d_6, R.drawable.mirror_3d_7,
		R.drawable.mirror_3d_8, R.drawable.mirror_3d_9, R.drawable.mirror_3d_10, R.drawable.mirror_3d_11,
		R.drawable.mirror_3d_12, R.drawable.mirror_3d_13, R.drawable.mirror_3d_14, R.drawable.mirror_3d_15,
		R.drawable.mirror_3d_16, R.drawable.mirror_3d_17, R.drawable.mirror_3d_18, R.drawable.mirror_3d_19,
		R.drawable.mirror_3d_20, R.drawable.mirror_3d_21, R.drawable.mirror_3d_22, R.drawable.mirror_3d_23,
		R.drawable.mirror_3d_24, R.drawable.mirror_3d_25, R.drawable.mirror_3d_26, R.drawable.mirror_3d_27,
		R.drawable.mirror_3d_28};

	public ShapeAdapter(Activity activity) {
		super();
		clickListener = new FragmentSwitchClickListener(this);
		host = activity;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getItemCount() {
		// Each icon appears twice: positions 2k and 2k+1 both show shapeIcons[k], which gives 56
		// items from 28 icons.
		return shapeIcons.length * 2;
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
		// Shape items show only an icon, so the label is hidden.
		holder.labelView.setVisibility(View.GONE);
		// For example, position 5 shows shapeIcons[2], which is mirror_3d_3.
		holder.iconView.setImageResource(shapeIcons[position / 2]);
		holder.iconView.setOnClickListener(clickListener);
		// The holder goes in the tag, the only link from the tapped icon back to its row.
		holder.iconView.setTag(holder);
	}

	public EffectViewHolder createItem(ViewGroup parent, int position) {
		View view = inflater.inflate(R.layout.item_mirror2, parent, false);
		return new EffectViewHolder(view);
	}
}
