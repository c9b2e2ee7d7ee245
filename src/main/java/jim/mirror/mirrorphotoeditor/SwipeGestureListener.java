/*
 * Turns horizontal flings into page changes in the gallery flipper, setting the matching slide-in
 * and slide-out animations before each change.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	final GalleryActivity activity;

	SwipeGestureListener(GalleryActivity gActivity) {
		activity = gActivity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = true;
		try {
			// A leftward fling must cover more than 120 pixels at a horizontal speed above 200;
			// for example, x going from 400 to 250 covers 150 and qualifies at speed 300.
			if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
				activity.flipper.setInAnimation(AnimationUtils.loadAnimation(
						activity.context, R.anim.left_in));
				activity.flipper.setOutAnimation(AnimationUtils.loadAnimation(
						activity.context, R.anim.left_out));
				activity.flipper.showNext();
			} else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
				activity.flipper.setInAnimation(AnimationUtils
						.loadAnimation(activity.context, R.anim.right_in));
				activity.flipper.setOutAnimation(AnimationUtils
						.loadAnimation(activity.context, R.anim.right_out));
				activity.flipper.showPrevious();
			} else {
				// Shorter, slower or mostly vertical flings return false, so the fling is not
				// treated as handled.
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
}
