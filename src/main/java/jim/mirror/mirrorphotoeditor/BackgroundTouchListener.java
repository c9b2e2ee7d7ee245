package jim.mirror.mirrorphotoeditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the collage background, outside every photo, deselects all photos and hides the
 * selected photo's tools.
 */
class BackgroundTouchListener implements View.OnTouchListener {

	final ScrapbookActivity activity;

	BackgroundTouchListener(ScrapbookActivity scrapbookActivity) {
		activity = scrapbookActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideControlItems();
		// The listener fires for every touch event, so this check keeps the slide-down from
		// replaying on each move.
		if (activity.editDeleteLayout.getVisibility() == View.VISIBLE) {
			activity.editDeleteLayout.setVisibility(View.GONE);
			activity.editDeleteLayout.startAnimation(activity.slideDownAnim);
		}
		return true;
	}
}
