/*
 * One-shot global-layout callback: on the first layout pass after it is registered, it unregisters
 * itself from the view tree observer. It then rebuilds the layout's mask from the layout's mask
 * source and applies it.
 */
package jim.libs.android.views.maskableframelayout;

import android.os.Build;
import android.view.ViewTreeObserver;

class MaskLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ViewTreeObserver observer;
    final MaskableFrameLayout layout;

    MaskLayoutListener(MaskableFrameLayout layout, ViewTreeObserver viewTreeObserver) {
        this.layout = layout;
        this.observer = viewTreeObserver;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        ViewTreeObserver treeObserver = observer;

        // The observer captured at construction may have died since, and a dead observer cannot
        // unregister anything, so the layout's current observer is fetched instead.
        if (!treeObserver.isAlive()) {
            treeObserver = layout.getViewTreeObserver();
        }
        if (treeObserver == null) {
            layout.log("GlobalLayoutListener not removed as ViewTreeObserver is not valid");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            treeObserver.removeOnGlobalLayoutListener(this);
        } else {
            treeObserver.removeGlobalOnLayoutListener(this);
        }
        // rebuild the mask for the new layout
        layout.applyMask(layout.createMask(layout.maskSource));
    }
}
