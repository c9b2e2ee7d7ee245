/*
 * Caches a grid cell's root layout and thumbnail view, both found once per inflated view, and the
 * URI last loaded into the cell.
 */
package jim.mirror.mirrorphotoeditor;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

class ImageViewHolder {

	final ImageGridAdapter adapter;
	CustomSquareFrameLayout rootLayout;
	ImageView thumbnail;
	Uri uri;

	public ImageViewHolder(ImageGridAdapter adapter, View rootView) {
		this.adapter = adapter;
		rootLayout = (CustomSquareFrameLayout) rootView.findViewById(R.id.root);
		thumbnail = (ImageView) rootView.findViewById(R.id.thumbnail_image);
	}
}
