/*
 * Turns detector callbacks into view transforms. At the start of a gesture it records the focus
 * point and the finger vector. On each scale callback it builds a TransformState from the scale
 * factor, the angle from the recorded vector and the focus shift. It then applies that state
 * through TouchTransformListener.applyTransform.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;

class TransformGestureListener extends GestureListenerBase
{
    TransformGestureListener(TouchTransformListener transformListener) {owner=transformListener;}

    private float startFocusX, startFocusY;

    private VectorPointF lastVector = new VectorPointF();

    @Override
    public boolean onGestureBegin(View view, TransformDetector detector)
    {
        startFocusX = detector.getFocusX();
        startFocusY = detector.getFocusY();
        lastVector.set(detector.getVector());
        return true;
    }

    @Override
    public boolean onGestureScale(View view, TransformDetector detector)
    {
        TransformState state = new TransformState(owner);
        // A disabled feature contributes an identity value: scale 1, rotation 0 or no shift.
        state.scale = owner.scaleEnabled ? detector.getScaleFactor() : 1.0f;
        state.rotation = owner.rotationEnabled ? VectorPointF.angleBetween(lastVector, detector.getVector()) : 0.0f;
        state.deltaX = owner.translationEnabled ? detector.getFocusX() - startFocusX  : 0.0f;
        state.deltaY = owner.translationEnabled ? detector.getFocusY() - startFocusY  : 0.0f;
        // The pivot is the focus point where the gesture began, so scaling and rotation centre on
        // that spot.
        state.pivotX = startFocusX;
        state.pivotY = startFocusY;
        state.minScale = owner.minScale;
        state.maxScale = owner.maxScale;

        TouchTransformListener.applyTransform(view, state);

        return false;
    }

    final TouchTransformListener owner;
}
