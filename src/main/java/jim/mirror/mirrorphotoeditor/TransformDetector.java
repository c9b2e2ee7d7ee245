package jim.mirror.mirrorphotoeditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the first two pointers of a touch: their mid point (focus), the vector from the first to
 * the second (span vector) and how much that span has grown (scale factor).
 */
class TransformDetector
{
    private final GestureListenerBase listener;
    private boolean inProgress;

    private float focusX, focusY;
    private VectorPointF spanVector = new VectorPointF();
    private float span;
    /**
     * The span the scale factor is measured against: the one at gesture start, replaced only when
     * onGestureScale returns true.
     */
    private float startSpan;

    TransformDetector(GestureListenerBase gestureListener)
    {
        listener = gestureListener;
    }

    public void onTouchEvent(View view, MotionEvent event)
    {
        final int action = event.getActionMasked();

        if (!inProgress)
        {
            // A move with two pointers also starts a gesture, so one resumes after a finger lifts
            // if two are still down.
            if ((action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_MOVE) && event.getPointerCount() >= 2)
            {
                readPointers(event);
                startSpan = span;
                // A false answer leaves the detector idle, and the next two-pointer move asks
                // again.
                inProgress = listener.onGestureBegin(view, this);
            }
        }
        else
        {
            switch (action)
            {
                case MotionEvent.ACTION_MOVE:
                {
                    readPointers(event);
                    // True makes the next scale factor relative to this span, so each step reports
                    // only its own growth.
                    if (listener.onGestureScale(view, this))
                        startSpan = span;
                    break;
                }
                // A lifted finger ends the gesture; the next move with two fingers down starts a
                // new one from the remaining pointers.
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                {
                    endGesture(view);
                    break;
                }
            }
        }
    }

    private void endGesture(View view)
    {
        if (inProgress)
        {
            listener.onGestureEnd(view, this);
            inProgress = false;
        }
    }

    private void readPointers(MotionEvent event)
    {
        // Only indices 0 and 1 count; a third finger is ignored.
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        focusX = (x0 + x1) / 2.0f;
        focusY = (y0 + y1) / 2.0f;
        spanVector.set(x1 - x0, y1 - y0);
        // Example: pointers at (0,0) and (30,40) give focus (15,20) and span 50.
        span = (float) Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
    }

    public boolean isInProgress()
    {
        return inProgress;
    }

    public float getFocusX()
    {
        return focusX;
    }

    public float getFocusY()
    {
        return focusY;
    }

    /**
     * The current vector from the first pointer to the second; VectorPointF.angleBetween
     * normalizes it in place.
     */
    public VectorPointF getVector()
    {
        return spanVector;
    }

    /**
     * Current span over the reference span; 1 while the fingers keep their distance.
     */
    public float getScaleFactor()
    {
        return span / startSpan;
    }
}
