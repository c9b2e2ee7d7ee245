/*
 * Gesture states for the touch view; ZoomScaleListener sets ZOOM when scaling begins and NONE when
 * it ends.
 */
package jim.mirror.mirrorphotoeditor;

    enum TouchMode {
        NONE,
        DRAG,
        ZOOM,
        FLING,
        ANIMATE_ZOOM;

        private TouchMode() {
        }
    }
