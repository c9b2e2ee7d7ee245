/*
 * Passes EditorControlView transform events on: it shows the control items again, then reports the
 * changed view to the owner's touch callback.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;

class ControlTouchListener implements TransformListener {
    final EditorControlView owner;

    ControlTouchListener(EditorControlView controlView) {
        owner = controlView;
    }

    @Override
    public void onViewChanged( View view) {
        owner.setControlItemsHidden(false);
        // The callback is optional, so a null one is skipped.
        if (owner.controlCallbacks != null)
            owner.controlCallbacks.onTouchCallback(view);
    }
}
