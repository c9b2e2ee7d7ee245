/*
 * Fills a RecyclerView with fourteen effect tiles from effectIcons. On construction it also shows
 * MirrorCollage1Fragment in the displayF_Fragment container, so a collage is visible before any
 * tap. The static currentFragment is shared: EffectClickListener replaces it on each tap, and
 * OverlayClickListener reads it to send blended bitmaps to the active collage.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("NewApi")
public class EffectPickerAdapter extends RecyclerView.Adapter {

	Activity activity;
	LayoutInflater inflater;
	View.OnClickListener clickListener;
	/**
	 * Static, so it outlives any adapter and holds the last fragment that any instance or click
	 * displayed.
	 */
	public static Fragment currentFragment;
	public static int[] effectIcons = {R.drawable.m1, R.drawable.m2, R.drawable.m3, R.drawable.m4,
		R.drawable.m5, R.drawable.m6, R.drawable.m7, R.drawable.m8, R.drawable.m9, R.drawable.m10, R.drawable.m11,
		R.drawable.m12, R.drawable.m13, R.drawable.m14};
	
	public EffectPickerAdapter(Activity activity) {
		super();
		clickListener = new EffectClickListener(this);
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		// Each new adapter resets the display to the first collage, replacing whatever fragment
		// was shown.
		currentFragment = new MirrorCollage1Fragment();
        FragmentManager manager = activity.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.displayF_Fragment, currentFragment);
        transaction.commit();
	}
	

	@Override
	public int getItemCount() {
		return effectIcons.length;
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
		// Labels count from 1, so position 0 shows the string resource followed by "-1".
		holder.labelView.setText(activity.getResources().getString(R.string.m) + "-" + (position + 1));
		// Positions index effectIcons directly, and EffectClickListener maps the same positions 0
		// to 13 to fragments, so the two lists must stay in step.
		holder.iconView.setImageResource(effectIcons[position]);
		holder.iconView.setOnClickListener(clickListener);
		holder.iconView.setTag(holder);
	}

	public EffectViewHolder createItem(ViewGroup parent, int position) {
		View view = inflater.inflate(R.layout.item_mirror, parent, false);
		return new EffectViewHolder(view);
	}
}
