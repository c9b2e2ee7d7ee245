package jim.mirror.mirrorphotoeditor;

import android.view.View;

public interface ItemClickCallback {

    /**
     * Fires callback when someone clicks an item.
     *
     * @param view the clicked {@link View}.
     * @param position the position of the item.
     */
    void onItemClick(View view, int position);
}
