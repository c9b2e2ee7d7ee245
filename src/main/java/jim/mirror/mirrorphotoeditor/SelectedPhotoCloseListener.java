/*
 * Close button of a selected-photo row: it reports the Uri that PhotoAdapter.bindItem stored in
 * the button's tag to the adapter's UriCallback.
 */
package jim.mirror.mirrorphotoeditor;

import android.net.Uri;
import android.view.View;

class SelectedPhotoCloseListener implements View.OnClickListener
{
	final SelectedPhotoViewHolder holder;
	SelectedPhotoCloseListener(final SelectedPhotoViewHolder holder)
	{
		this.holder = holder;
	}
	@Override
	public void onClick(final View view)
	{
		holder.adapter.callback.onUriSelected((Uri)view.getTag());
	}
}
