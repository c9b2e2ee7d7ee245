/*
 * Forwards a click on its view to the gallery activity's onBackPressed, the same path the back key
 * takes.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final GalleryActivity activity;

	BackClickListener(GalleryActivity gActivity) {
		activity = gActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
