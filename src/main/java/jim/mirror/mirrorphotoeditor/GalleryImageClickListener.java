/*
 * Adds the tapped grid image to the picker's selection through the static imageAdapter and
 * pickerActivity that the gallery fragment sets up.
 */
package jim.mirror.mirrorphotoeditor;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class GalleryImageClickListener implements AdapterView.OnItemClickListener {
    final ImagePickerGalleryFragment fragment;

    GalleryImageClickListener(ImagePickerGalleryFragment imagePickerGalleryFragment) {
        fragment = imagePickerGalleryFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Uri selectedImage = (Uri) ImagePickerGalleryFragment.imageAdapter.getItem(position);
        // An image that is already selected is not added twice.
        if (!ImagePickerGalleryFragment.pickerActivity.isAlreadySelected(selectedImage)) {
            ImagePickerGalleryFragment.pickerActivity.addImage(selectedImage);
        }
        // The grid is refreshed in either case.
        ImagePickerGalleryFragment.imageAdapter.notifyDataSetChanged();
    }
}
