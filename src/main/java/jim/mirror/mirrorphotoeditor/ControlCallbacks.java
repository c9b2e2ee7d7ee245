package jim.mirror.mirrorphotoeditor;

import android.view.View;

/**
 * The public callbacks for the EditorControlView.
 */
public interface ControlCallbacks {

    /**
     * Fires when user deletes item from EditorControlView.
     *
     * @param view the View that was deleted.
     */
    public void onDeleteCallback(View view);

    /**
     * Fires when user touches some item.
     *
     * @param view the View that was touched.
     */
    public void onTouchCallback(View view);
}
