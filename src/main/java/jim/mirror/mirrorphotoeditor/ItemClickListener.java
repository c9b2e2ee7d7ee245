/*
 * Click listener fixed to one holder and position; on a click it passes the holder's itemView and
 * that stored position to owner.clickCallback.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;

class ItemClickListener
        implements View.OnClickListener {

    final ClickCallbackHolder owner;
    private final android.support.v7.widget.RecyclerView.ViewHolder holder;
    private final int position;


    ItemClickListener(ClickCallbackHolder owner, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {

        this.owner = owner;
        this.holder = holder;
        // The position is taken when the listener is built, so later moves of the item do not
        // change it.
        this.position = position;

    }


    @Override
    public void onClick(View v) {


        owner.clickCallback.onItemClick(holder.itemView, position);

    }
}
