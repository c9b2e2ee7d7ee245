/*
 * Pinch handler for TouchImageViewStateNine. Scale begin sets ZOOM; each scale step passes the
 * detector's factor and focus to applyScale and then notifies zoomListener; scale end sets NONE.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.ScaleGestureDetector;

    class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        final TouchImageViewStateNine owner;

        ZoomScaleListener(TouchImageViewStateNine view) {
            owner = view;
        }

        public boolean onScale(ScaleGestureDetector detector) {
            TouchImageViewStateNine.applyScale(owner, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
            // The zoom listener is optional and is called only when it is set.
            if (owner.zoomListener != null) {
                owner.zoomListener.onZoomChanged();
            }
            return true;
        }

        public boolean onScaleBegin(ScaleGestureDetector detector) {
            owner.setState(TouchMode.ZOOM);
            return true;
        }

        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            owner.setState(TouchMode.NONE);
            // the clamped target zoom is computed but not applied
            float targetZoom = owner.saveScale;
            // Example: saveScale 5 with maxScale 3 gives 3, and saveScale 0.5 with minScale 1
            // gives 1.
            if (owner.saveScale > owner.maxScale) {
                targetZoom = owner.maxScale;
            } else if (owner.saveScale < owner.minScale) {
                targetZoom = owner.minScale;
            }
        }
    }
