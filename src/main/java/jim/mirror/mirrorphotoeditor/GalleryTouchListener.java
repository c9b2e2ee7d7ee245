/*
 * Sends every touch on its view to the activity's gestureDetector and returns true, so the view
 * consumes the whole touch sequence.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.MotionEvent;
import android.view.View;

class GalleryTouchListener implements View.OnTouchListener {

	final GalleryActivity activity;

	GalleryTouchListener(GalleryActivity gActivity) {
		activity = gActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.gestureDetector.onTouchEvent(event);
		return true;
	}
}
