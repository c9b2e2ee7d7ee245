package jim.mirror.mirrorphotoeditor;

import android.view.View;

class ControlTouchListener implements TransformListener {
    final jim.mirror.mirrorphotoeditor.EditorControlView owner;

    ControlTouchListener(jim.mirror.mirrorphotoeditor.EditorControlView this1) {
        owner = this1;
    }

    @Override
    public void onViewChanged( View view) {
        owner.setControlItemsHidden(false);
        if (owner.controlCallbacks != null)
            owner.controlCallbacks.onTouchCallback(view);
    }
}
