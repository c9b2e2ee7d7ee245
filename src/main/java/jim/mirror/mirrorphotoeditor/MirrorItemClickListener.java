package jim.mirror.mirrorphotoeditor;

import android.view.View;

/** Fires when a filter is clicked and applies it, delivering the result to the current fragment, holder and activity. */
class MirrorItemClickListener implements View.OnClickListener {
	final MirrorPreviewAdapter owner;
	MirrorItemClickListener(MirrorPreviewAdapter adapter) {
		owner = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Listeners are read again on every click so the result reaches whichever fragment and
		// holder are current at that time.
		owner.primaryListener = (BitmapCallback)EffectPickerAdapter.currentFragment;
		owner.secondaryListener = (BitmapCallback)ShapeAdapter.currentFragment;
		owner.activityListener = (BitmapCallback)owner.activity;
		EffectViewHolder holder = (EffectViewHolder)v.getTag();
		// Clicks made while a task is running are dropped, not queued.
		if (owner.clickEnabled) {
			owner.clickEnabled = false;
			// The position is read at click time, not bind time, so it stays correct after the
			// rows are rebound.
			int position = holder.getPosition();
			new MirrorFilterTask(owner).execute(new String[]{String.valueOf(position)});
		}
	}

}
