package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lists the nine canvas ratios (width:height); a tap hands its position to the activity's
 * StepListener.onStep, whose codes 0 to 8 size the canvas in this order.
 */
public class RatioAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	Activity activity;
	LayoutInflater inflater;
	StepListener callback;
	/**
	 * Reordering these labels alone would mislabel the sizes, because onStep acts on the position,
	 * not the text.
	 */
	public static String[] ratioNames = {"1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7"};

	public RatioAdapter(Activity activity) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		// The activity must implement StepListener.
		callback = (StepListener)activity;
	}

	@Override
	public int getItemCount() {
		return ratioNames.length;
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
		// Ratio items are text only, so the whole row takes the tap.
		holder.iconView.setVisibility(View.GONE);
		holder.labelView.setText(ratioNames[position]);
		holder.itemView.setOnClickListener(this);
		// The holder goes in the tag so that onClick can read the row's position at tap time.
		holder.itemView.setTag(holder);
	}

	public EffectViewHolder createItem(ViewGroup parent, int position) {
		View view = inflater.inflate(R.layout.item_mirror2, parent, false);
		return new EffectViewHolder(view);
	}

	@Override
	public void onClick(View v) {
		callback.onStep(((EffectViewHolder) v.getTag()).getPosition());
	}
}
