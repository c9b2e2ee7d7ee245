/*
 * Row cache for FontAdapter; holds the TextView found once when the row is inflated.
 */
package jim.mirror.mirrorphotoeditor;

import android.widget.TextView;

class FontViewHolder {
        TextView fontText;
        final FontAdapter owner;
        
        FontViewHolder(FontAdapter owner){
                this.owner = owner;
        }
}
