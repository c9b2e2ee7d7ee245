package jim.mirror.mirrorphotoeditor;

import android.view.View;

/**
 * Receives the two-finger gesture steps of a TransformDetector; the defaults accept the start and
 * ignore the rest.
 */
class GestureListenerBase
{
    /**
     * Returning false keeps the detector from starting the gesture.
     */
    public boolean onGestureBegin(View view, TransformDetector detector)
    {
        return true;
    }

    /**
     * Returning true makes the current values the detector's new reference values.
     */
    public boolean onGestureScale(View view, TransformDetector detector)
    {
        // With false, the reference values stay, so each step is measured against the ones held
        // from before.
        return false;
    }

    /**
     * Called when the gesture stops; the default does nothing, so subclasses override only the
     * steps they need.
     */
    public void onGestureEnd(View view, TransformDetector detector)
    {
    }
}
