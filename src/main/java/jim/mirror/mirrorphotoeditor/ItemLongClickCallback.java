package jim.mirror.mirrorphotoeditor;

import android.view.View;

public interface ItemLongClickCallback {

    /**
     * Fires callback when user clicks and holds some item.
     *
     * @param view the long-clicked {@link View}.
     * @param position the position of the item.
     */
    void onItemLongClick(View view, int position);
}
