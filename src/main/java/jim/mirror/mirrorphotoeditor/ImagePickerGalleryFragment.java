/*
 * Picker screen that lists image folders and, once a folder is tapped, that folder's images in a
 * grid; only one of the two is visible at a time. onCreateView uses loadFolders to query the media
 * store for PNG and JPEG images, grouped by bucket name. It then publishes the adapters and the
 * host activity in static fields, which the click listeners read.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class ImagePickerGalleryFragment extends Fragment {


	GridView imageGrid;
	ListView folderList;
	/**
	 * These are static so the listener classes can reach them; folderAdapter is replaced on each
	 * onCreateView and imageAdapter on each folder tap.
	 */
	public static ImageGridAdapter imageAdapter;
	public static FolderAdapter folderAdapter;
	public static ImagePickerActivity pickerActivity;

	/**
	 * Returns a map from capitalised bucket name to the URIs of its images, each list in TITLE
	 * ascending order; the map is empty when the cursor is null or has no rows.
	 */
	public HashMap loadFolders(Context context) {
		HashMap folderMap = new HashMap();
		String[] projection = new String[] {MediaStore.Images.Media.DATA,
				MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
		ArrayList<Uri> imageList = null;

		// These two MIME strings fill the two placeholders of the IN clause in the query below.
		String pngMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("png");
		String jpgMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg");

		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection,
				MediaStore.Images.Media.MIME_TYPE + " IN(?,?)",
				new String[]{pngMime, jpgMime},
				MediaStore.Images.Media.TITLE + " ASC");
		if (cursor != null && cursor.getCount() > 0){
			while (cursor.moveToNext()) {
				// Each URI wraps the raw file path from DATA rather than a content URI.
				String filepath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
				// An image with no bucket name is listed under an empty folder name.
				folderName = TextUtils.isEmpty(folderName) ? "" : new StringBuilder(String.valueOf(folderName.substring(0, 1).toUpperCase())).append(
						folderName.substring(1)).toString();
				// The first image of a bucket creates its list, and later images are appended in
				// query order.
				if (folderMap.containsKey(folderName)) {
					((List) folderMap.get(folderName)).add(Uri.parse(filepath));
				} else {
					imageList = new ArrayList();
					imageList.add(Uri.parse(filepath));
					folderMap.put(folderName, imageList);
				}
			}
		}
		// This close sits outside the row check, so an empty but non-null cursor is released too.
		if (cursor != null) {
			cursor.close();
		}

		return folderMap;
	}

	/**
	 * Restores the folder view. isFolderHidden reports whether folderList is GONE, as
	 * FolderClickListener leaves it, and CloseClickListener uses that to choose between going back
	 * and closing.
	 */
	public void showFolders(){
		imageGrid.setVisibility(View.GONE);
		folderList.setVisibility(View.VISIBLE);
	}
	public boolean isFolderHidden() {
		return View.GONE == folderList.getVisibility();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.picker_fragment_gallery, container, false);
		imageGrid = (GridView) view.findViewById(R.id.gallery_grid);
		folderList = (ListView) view.findViewById(R.id.folder_grid);
		// The media store query runs here on the UI thread, each time the view is created.
		folderAdapter = new FolderAdapter(getActivity(), loadFolders(getActivity()));
		folderList.setAdapter(folderAdapter);
		// The host must be an ImagePickerActivity; any other host makes this cast throw
		// ClassCastException.
		pickerActivity = (ImagePickerActivity)getActivity();
		folderList.setOnItemClickListener(new FolderClickListener(this));
		imageGrid.setOnItemClickListener(new GalleryImageClickListener(this));
		return view;
	}

}
