/*
 * Deletes the image shown in the gallery flipper. The current view's tag holds a URI string whose
 * path names the file. That file is deleted, its view is removed from the flipper and the media
 * store is updated. A toast confirms the delete.
 */
package jim.mirror.mirrorphotoeditor;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteClickListener implements View.OnClickListener {
	final GalleryActivity activity;

	DeleteClickListener(GalleryActivity parentController) {
		activity = parentController;
	}

	@Override
	public void onClick(View v) {
		try {
			View view = activity.flipper.getCurrentView();
			File file = new File(Uri.parse(view.getTag().toString()).getPath());
			if (file.exists()) {
				file.delete();
				activity.flipper.removeView(view);
				GalleryActivity
						.removeFromMediaStore(activity.getContentResolver(),
								file);

				Toast.makeText(activity, R.string.delete, Toast.LENGTH_SHORT)
						.show();

				// When the last view has been removed, the tv_msg view is shown in place of the
				// empty flipper.
				if (activity.flipper.getChildCount() == 0) {
					activity.findViewById(R.id.tv_msg).setVisibility(
							View.VISIBLE);
				}
			}
		} catch (Exception ex) {
			// Any exception, such as a null current view or tag, shows the image-not-found toast
			// and returns before the interstitial step.
			Toast.makeText(activity.context, R.string.txt_image_not,
					Toast.LENGTH_LONG).show();
			return;
		}

		// The interstitial is shown only when nothing above threw and it is already loaded, which
		// includes the case of a file that does not exist; its own errors are ignored.
		try {
			if (activity.interstitial.isLoaded()) {
				activity.interstitial.show();
			}
		} catch (Exception ee) {
		}
	}
}
