package jim.mirror.mirrorphotoeditor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the label and icon of one item_mirror, item_mirror2 or item_mirror3 row.
 */
public class EffectViewHolder extends RecyclerView.ViewHolder {

	TextView labelView;
	ImageView iconView;

	public EffectViewHolder(View view) {
		super(view);
		// Both ids must exist in each of the three row layouts; a missing one leaves its field
		// null.
		labelView = (TextView) view.findViewById(R.id.labelView);
		iconView = (ImageView) view.findViewById(R.id.iconView);
	}
}
