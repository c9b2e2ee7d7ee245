package jim.mirror.mirrorphotoeditor;

import android.view.View;

/**
 * Hands the tapped background position to the adapter's callback.
 */
class BackgroundClickListener implements View.OnClickListener {

	BackgroundAdapter adapter;

	BackgroundClickListener(BackgroundAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The clicked row's tag must hold its EffectViewHolder, or the cast fails.
		int position = ((EffectViewHolder) v.getTag()).getPosition();
		adapter.callback.onValueChanged(position);
	}

}
