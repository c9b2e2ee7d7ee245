package jim.mirror.mirrorphotoeditor;

import android.net.Uri;
import android.view.View;

class GalleryThumbClickListener implements View.OnClickListener
{
	final SelectedPhotoViewHolder gallery;
	GalleryThumbClickListener(final SelectedPhotoViewHolder gallery)
	{
		this.gallery = gallery;
	}
	/**
	 * The view tag must hold a Uri, or null, or the cast throws.
	 */
	@Override
	public void onClick(final View view)
	{
		gallery.adapter.callback.onUriSelected((Uri)view.getTag());
	}
}
