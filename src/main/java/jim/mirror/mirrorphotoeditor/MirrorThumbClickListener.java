package jim.mirror.mirrorphotoeditor;

import android.view.View;

/** Fires when a filter is clicked and applies the filter to the image. */
class MirrorThumbClickListener implements View.OnClickListener {
	final MirrorThumbAdapter owner;
	MirrorThumbClickListener(MirrorThumbAdapter adapter) {
		owner = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Set before the check on clickEnabled, so the task delivers to the adapter's activity,
		// which must implement BitmapCallback.
		owner.filterListener = (BitmapCallback)owner.activity;
		EffectViewHolder holder = (EffectViewHolder)v.getTag();
		if (owner.clickEnabled) {
			owner.clickEnabled = false;
			// The position is read at click time from the holder stored in the view tag.
			int position = holder.getPosition();
			new MirrorThumbFilterTask(owner).execute(new String[]{String.valueOf(position)});
		}
	}

}
