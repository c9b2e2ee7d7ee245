/*
 * Maps a tapped layout tile to a frame name, "trans_crop" for position 0 and "layout_N" otherwise
 * (position 3 gives "layout_3"), and reports it through the adapter's FrameSelectListener
 * callback.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;

class LayoutClickListener implements View.OnClickListener {

	LayoutAdapter adapter;
	
	LayoutClickListener(LayoutAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		int position = ((EffectViewHolder) v.getTag()).getPosition();
		String layoutName = "";
		if(position == 0) layoutName = "trans_crop";
		else layoutName = "layout_" + String.valueOf(position);
		adapter.callback.onFrameSelected(layoutName);
	}
	
}
