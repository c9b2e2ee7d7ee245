package jim.mirror.mirrorphotoeditor;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the picker's list adapters: holds the item click and long-click callbacks and wires
 * them to each bound row when they are set.
 */
public abstract class ClickCallbackHolder<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	ItemClickCallback clickCallback;
	ItemLongClickCallback longClickCallback;

	@Override
	public void onBindViewHolder(VH holder, int position) {
		// Listeners are attached only if the callbacks are set at bind time; rows bound earlier
		// keep what they had until they are bound again.
		if (clickCallback != null) {
			holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
		}
		if (longClickCallback != null) {
			holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position));
		}
		// bindItem runs after the listeners are set, so a subclass may replace them.
		bindItem(holder, position);
	}

	public abstract void bindItem(VH holder, int position);
}
