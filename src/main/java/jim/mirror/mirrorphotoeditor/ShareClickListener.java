/*
 * Shares the image shown in the gallery flipper through the system chooser, finding the file from
 * the URI string in the current view's tag. A missing file produces the file-not-found toast.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class ShareClickListener implements View.OnClickListener {

	final GalleryActivity activity;

	ShareClickListener(GalleryActivity galleryActivity) {
		activity = galleryActivity;
	}

	@Override
	public void onClick(View view) {
		try {
			// A null current view or null tag throws NullPointerException here, which the catch
			// below turns into the cannot-share toast.
			File file = new File(Uri.parse(
					activity.flipper.getCurrentView().getTag().toString()).getPath());

			if (file.exists()) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				// The type is always image/png, whatever format the file is in.
				intent.setType("image/png");
				// A file URI built from the file path is attached, with read and write grant flags
				// for the receiving app.
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

				activity.startActivity(Intent.createChooser(intent,
						activity.getResources().getText(R.string.txt_shareImag)
								.toString()));
			} else {
				Toast.makeText(activity.context, R.string.txt_file_not,
						Toast.LENGTH_LONG).show();
			}
		} catch (NullPointerException nex) {
			Toast.makeText(activity.context, R.string.txt_share_no,
					Toast.LENGTH_LONG).show();
		}
	}

}
