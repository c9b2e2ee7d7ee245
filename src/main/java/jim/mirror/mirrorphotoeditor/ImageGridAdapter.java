/*
 * Shows a list of image URIs as grid thumbnails loaded with Glide. Each recycled row's
 * ImageViewHolder remembers the URI it last loaded. getView therefore starts a new load only when
 * a row is asked to show a different image.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageGridAdapter extends ArrayAdapter {

	Context context;

	public ImageGridAdapter(Context context, List<Uri> uriList) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row view.
        super(context, 0, uriList);
        this.context = context;
    }
	
	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ImageViewHolder imageViewHolder;
        if (view == null) {
            // With a null parent, layout attributes on the item's root are not applied by the
            // parent.
            view = LayoutInflater.from(getContext()).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            imageViewHolder = new ImageViewHolder(this, view);
            view.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) view.getTag();
        }

        // Get the Image at the current position
        final Uri item = (Uri) getItem(pos);

        boolean showRoot = imageViewHolder.rootLayout instanceof FrameLayout;

        // Load the image into the thumbnail view only when the holder shows a different uri
        if (imageViewHolder.uri == null || !imageViewHolder.uri.equals(item)) {
        	// Loads a tenth-size thumbnail first, center-crops the image and skips the fade. It
        	// shows the placeholder while loading and noimages if the load fails.
        	Glide.with(context).load(item.toString())
                    .thumbnail(0.1f)
        			.dontAnimate()
        			.centerCrop()
        			.placeholder(R.drawable.place_holder_gallery)
        			.error(R.drawable.noimages)
        			.into(imageViewHolder.thumbnail);

            // Recording the URI lets a later getView for the same row skip reloading, for example
            // after notifyDataSetChanged following a selection.
            imageViewHolder.uri = item;
        }

        return view;
	}

}
