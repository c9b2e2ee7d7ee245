/*
 * Gesture callbacks that forward only down and scroll events to the vignette's handlers and pass
 * on their results. Long press does nothing, and double tap, single tap-up and fling return false,
 * so those gestures go unconsumed.
 */
package jim.libs.android.views.maskableframelayout;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VignetteGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewVignette vignette;

    VignetteGestureListener(ImageViewVignette vignette) {
        this.vignette = vignette;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return vignette.handleDown(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return vignette.handleScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
