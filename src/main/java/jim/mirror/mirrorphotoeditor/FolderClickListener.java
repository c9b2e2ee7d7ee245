/*
 * Opens a folder picked from the folder list. It builds a new ImageGridAdapter over that folder's
 * URI list and stores it in the fragment's static imageAdapter, which GalleryImageClickListener
 * later reads. It then shows the grid and hides the folder list.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class FolderClickListener implements AdapterView.OnItemClickListener {
    final ImagePickerGalleryFragment fragment;

    FolderClickListener(ImagePickerGalleryFragment imagePickerGalleryFragment) {
        fragment = imagePickerGalleryFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ImagePickerGalleryFragment.imageAdapter = new ImageGridAdapter(fragment.getActivity(),
                (List) ImagePickerGalleryFragment.folderAdapter.getItem(position));
        fragment.imageGrid.setAdapter(ImagePickerGalleryFragment.imageAdapter);
        fragment.imageGrid.setVisibility(View.VISIBLE);
        fragment.folderList.setVisibility(View.GONE);
    }
}
