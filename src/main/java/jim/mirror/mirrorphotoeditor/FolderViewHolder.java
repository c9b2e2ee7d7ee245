/*
 * Holds one folder row's views so that FolderAdapter can refill a recycled row without looking
 * them up again.
 */
package jim.mirror.mirrorphotoeditor;

import android.widget.ImageView;
import android.widget.TextView;

public class FolderViewHolder {
	ImageView imageView;
	TextView nameView;
	TextView countView;
	final FolderAdapter adapter;

	public FolderViewHolder(FolderAdapter adapter) {
		this.adapter = adapter;
	}

}
