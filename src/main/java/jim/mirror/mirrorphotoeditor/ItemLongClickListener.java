/*
 * Long-click listener fixed to one holder and position; it passes the holder's itemView and that
 * position to owner.longClickCallback.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;

class ItemLongClickListener
    implements android.view.View.OnLongClickListener
{

    final ClickCallbackHolder owner;
    private final android.support.v7.widget.RecyclerView.ViewHolder holder;
    private final int position;

    ItemLongClickListener(ClickCallbackHolder owner, android.support.v7.widget.RecyclerView.ViewHolder holder, int position)
    {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    public boolean onLongClick(View view)
    {
        owner.longClickCallback.onItemLongClick(holder.itemView, position);
        // Returning false reports the long click as unhandled to the view system.
        return false;
    }
}
