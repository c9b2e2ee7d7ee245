/*
 * Plain holder for a TouchImageViewStateNine's zoom level, focus point and scale type, together
 * with the view it belongs to; every field is public and can be changed.
 */
package jim.mirror.mirrorphotoeditor;

import android.widget.ImageView;

    class SavedZoomState {
        final TouchImageViewStateNine owner;
        public ImageView.ScaleType scaleType;
        public float zoom;
        public float focusX;
        public float focusY;

        public SavedZoomState(TouchImageViewStateNine owner, float zoom, float focusX, float focusY, ImageView.ScaleType scaleType) {
            this.owner = owner;
            this.zoom = zoom;
            this.focusX = focusX;
            this.focusY = focusY;
            this.scaleType = scaleType;
        }
    }
