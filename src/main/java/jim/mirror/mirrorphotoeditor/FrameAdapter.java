/*
 * Lists the frame choices in a RecyclerView: the first cell is an empty choice and each following
 * cell shows a border thumbnail. onCreateViewHolder inflates item_mirror2 into an
 * EffectViewHolder, and onBindViewHolder fills the label and thumbnail for a position and tags the
 * thumbnail with its holder. One shared BorderClickListener reads that tag on a tap and applies
 * the matching full-size border to the screen named by type.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FrameAdapter extends android.support.v7.widget.RecyclerView.Adapter {

    /**
     * Used for resources and as the inflation context; BorderClickListener also reads it to
     * resolve drawables by name.
     */
    Activity activity;
    LayoutInflater in;
    /**
     * Index 0 is the empty choice and each index i > 0 is thumbnail border_(i-1)s, 51 entries in
     * all; this order has to match the border_N names BorderClickListener loads for position - 1.
     */
    public static int[] resIds = {
            R.drawable.empaty,
            R.drawable.border_0s,
            R.drawable.border_1s,
            R.drawable.border_2s,
            R.drawable.border_3s,
            R.drawable.border_4s,
            R.drawable.border_5s,
            R.drawable.border_6s,
            R.drawable.border_7s,
            R.drawable.border_8s,
            R.drawable.border_9s,
            R.drawable.border_10s,
            R.drawable.border_11s,
            R.drawable.border_12s,
            R.drawable.border_13s,
            R.drawable.border_14s,
            R.drawable.border_15s,
            R.drawable.border_16s,
            R.drawable.border_17s,
            R.drawable.border_18s,
            R.drawable.border_19s,
            R.drawable.border_20s,
            R.drawable.border_21s,
            R.drawable.border_22s,
            R.drawable.border_23s,
            R.drawable.border_24s,
            R.drawable.border_25s,
            R.drawable.border_26s,
            R.drawable.border_27s,
            R.drawable.border_28s,
            R.drawable.border_29s,
            R.drawable.border_30s,
            R.drawable.border_31s,
            R.drawable.border_32s,
            R.drawable.border_33s,
            R.drawable.border_34s,
            R.drawable.border_35s,
            R.drawable.border_36s,
            R.drawable.border_37s,
            R.drawable.border_38s,
            R.drawable.border_39s,
            R.drawable.border_40s,
            R.drawable.border_41s,
            R.drawable.border_42s,
            R.drawable.border_43s,
            R.drawable.border_44s,
            R.drawable.border_45s,
            R.drawable.border_46s,
            R.drawable.border_47s,
            R.drawable.border_48s,
            R.drawable.border_49s
    };
    /**
     * Which screen receives the chosen frame: "1", "2" or "3", as compared by BorderClickListener.
     */
    String type;

    /**
     * A single listener serves every cell; it finds the tapped position through the view's tag
     * rather than a captured index.
     */
    View.OnClickListener clickListener = new BorderClickListener(this);

    public FrameAdapter(Activity activity, String t) {
        super();
        this.activity = activity;
        this.type = t;
        in = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    /**
     * This cast holds only because createItem always builds an EffectViewHolder.
     */
    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        bindItem((EffectViewHolder) holder, position);
    }


    public void bindItem(EffectViewHolder viewHolder, final int position) {
        // Labels are 1-based: position 0 reads as the string resource followed by "-1".
        viewHolder.labelView.setText(activity.getResources().getString(R.string.f) + "-" + (position + 1));

        viewHolder.iconView.setImageResource(resIds[position]);
        viewHolder.iconView.setOnClickListener(clickListener);
        // The tag lets the shared click listener recover this holder and its position on tap.
        viewHolder.iconView.setTag(viewHolder);
    }

    public EffectViewHolder createItem(ViewGroup parent, int custViewType) {
        // отвечает только за создание холдера для итема
        View view = in.inflate(R.layout.item_mirror2, parent, false);
        return new EffectViewHolder(view);

    }
}
