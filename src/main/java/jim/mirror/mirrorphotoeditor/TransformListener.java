/*
 * Receives the touched view after each event that TouchTransformListener handles.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;

public interface TransformListener
{
    void onViewChanged(View view);
}
