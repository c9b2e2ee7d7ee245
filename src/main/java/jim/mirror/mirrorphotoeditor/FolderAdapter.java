/*
 * Backs the picker's folder list with a map from folder name to image list. Each row shows a
 * folder name and the size of its list. Positions index a name list sorted once at construction,
 * and getItem returns the map's list for that name. Recycled rows keep their FolderViewHolder in
 * the view tag.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

	private Context context;
	HashMap folderMap = null;
	List folderNames = null;

	public FolderAdapter(Context context, HashMap map) {
		this.context = context;
		this.folderMap = map;
		// The keys are copied and sorted in natural String order only here, so keys added to the
		// map later never get rows.
		folderNames = new ArrayList(map.keySet());
		Collections.sort(folderNames);
	}

	@Override
	public int getCount() {
		return folderNames.size();
	}

	@Override
	public Object getItem(int position) {
		return folderMap.get(folderNames.get(position));
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows can't be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {

		FolderViewHolder folderViewHolder = null;
		// A row is inflated only when no recycled view is passed in; otherwise its holder is read
		// back from the tag.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.folder_grid_item, viewGroup, false);
			folderViewHolder = new FolderViewHolder(this);
			folderViewHolder.imageView = (ImageView) view
					.findViewById(R.id.grid_image);
			folderViewHolder.nameView = (TextView) view
					.findViewById(R.id.grid_text);
			folderViewHolder.countView = (TextView) view
					.findViewById(R.id.grid_text_count);
			view.setTag(folderViewHolder);
		} else {
			folderViewHolder = (FolderViewHolder) view.getTag();
		}

		String folder = (String)folderNames.get(position);
		folderViewHolder.nameView.setText(folder);
		// The count shown is the size of the folder's list; for example, a folder holding 3 images
		// shows 3.
		folderViewHolder.countView.setText(String.valueOf(((List) folderMap.get(folder)).size()));
		return view;
	}



}
