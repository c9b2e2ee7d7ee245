/*
 * Lets a view be dragged, pinched and rotated by touch. Each event goes first to a
 * TransformDetector, whose TransformGestureListener builds a TransformState for multi-finger
 * gestures and applies it. This class then handles one-finger drags itself. It tracks one active
 * pointer and skips the drag while the detector reports a gesture in progress. The optional
 * TransformListener is called after the detector runs but before the drag step.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("NewApi")
public class TouchTransformListener implements View.OnTouchListener
{
    /**
     * These flags and the scale bounds are read by TransformGestureListener when it builds each
     * TransformState; translationEnabled also gates the drag here.
     */
    public boolean rotationEnabled  = true;
    public boolean translationEnabled  = true;
    public boolean scaleEnabled  = true;
    public float minScale = 0.1f;
    public float maxScale = 10.f;

    private float lastX;
    private float lastY;

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    private TransformListener listener = null;

    @SuppressLint("NewApi")
	private TransformDetector detector = new TransformDetector(new TransformGestureListener(this));

    private static float normalizeAngle(float a)
    {
        // Brings a sum of angles back into the range -180 to 180, so 170 + 30 = 200 becomes -160.
        if (a > 180.0f)
            a -= 360.0f;
        else if (a < -180.0f)
            a += 360.0f;

        return a;
    }

    private static void translateView(View v, float dx, float dy)
    {
        float[] deltaVector = { dx, dy };
        // mapVectors applies the view's scale and rotation but not its translation. It turns a
        // finger delta in the view's own coordinates into parent coordinates, so at scale 2 a
        // 10-pixel move becomes 20.
        v.getMatrix().mapVectors(deltaVector);
        v.setTranslationX(v.getTranslationX() + deltaVector[0]);
        v.setTranslationY(v.getTranslationY() + deltaVector[1]);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static void setPivot(View v, float px, float py)
    {
        // Moving the pivot alone would shift the view on screen. This maps the view's origin
        // before and after the change and subtracts the difference from the translation, so the
        // view stays where it is.
        if (v.getPivotX() == px && v.getPivotY() == py)
            return;

        float[] mapPoint = { 0.0f, 0.0f };

        v.getMatrix().mapPoints(mapPoint);
        float x0 = mapPoint[0];
        float y0 = mapPoint[1];
        v.setPivotX(px);
        v.setPivotY(py);

        mapPoint[0] = 0.0f;
        mapPoint[1] = 0.0f;

        v.getMatrix().mapPoints(mapPoint);
        float x1 = mapPoint[0];
        float y1 = mapPoint[1];

        v.setTranslationX(v.getTranslationX() - (x1 - x0));
        v.setTranslationY(v.getTranslationY() - (y1 - y0));
    }

    /* package */ static void applyTransform(View v, TransformState s)
    {
        setPivot(v, s.pivotX, s.pivotY);
        translateView(v, s.deltaX, s.deltaY);
        // The new scale multiplies the current one and is clamped, so a current 8 times a factor
        // of 1.5 gives 12, which is held at a maxScale of 10.
        float scale = Math.max(s.minScale, Math.min(s.maxScale, v.getScaleX() * s.scale));
        v.setScaleX(scale);
        v.setScaleY(scale);
        float angle = normalizeAngle(v.getRotation() + s.rotation);
        v.setRotation(angle);
    }

    public void setListener(TransformListener lst) { listener = lst; }

    @Override
    public boolean onTouch(View v, MotionEvent e)
    {
        // The detector sees every event first, so detectorisInProgress reflects this event when
        // the drag step checks it.
        detector.onTouchEvent(v, e);
        if (listener != null)
            listener.onViewChanged(v);

        final int action = e.getAction();

        if (translationEnabled)
        {
            switch (action & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                {
                    // lastX and lastY are not updated on MOVE. Event coordinates are local to the
                    // view, which moves under the finger, so curX - lastX stays the offset that
                    // still has to be covered.
                    lastX = e.getX();
                    lastY = e.getY();
                    activePointerId = e.getPointerId(0);
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    int pointerIndex = e.findPointerIndex(activePointerId);
                    // -1 means the tracked pointer is not in this event, so the move is ignored.
                    if (pointerIndex != -1)
                    {
                        float curX = e.getX(pointerIndex);
                        float curY = e.getY(pointerIndex);

                        float dx = curX - lastX;
                        float dy = curY - lastY;

                        if (!detector.isInProgress())
                            translateView(v, dx, dy);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                {
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP:
                {
                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pId = e.getPointerId(pointerIndex);
                    if (pId == activePointerId)
                    {
                        // When the tracked finger lifts, tracking passes to a remaining pointer
                        // (index 1 if the lifted one was 0, else 0). It restarts from that
                        // pointer's position so the view does not jump.
                        int newIndex = pointerIndex == 0 ? 1 : 0;
                        lastX = e.getX(newIndex);
                        lastY = e.getY(newIndex);
                        activePointerId = e.getPointerId(newIndex);
                    }

                    break;
                }
            }
        }

        // Always returns true, consuming the event so the rest of the gesture keeps arriving.
        return  true;
    }
}
