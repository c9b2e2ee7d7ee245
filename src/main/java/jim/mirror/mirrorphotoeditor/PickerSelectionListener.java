/*
 * Answers onUriSelected by calling removeImage on the picker activity with the same URI.
 */
package jim.mirror.mirrorphotoeditor;

import android.net.Uri;

class PickerSelectionListener implements UriCallback {
    final ImagePickerActivity activity;

    PickerSelectionListener(ImagePickerActivity imagePickerActivity) {
        activity = imagePickerActivity;
    }

    @Override
    public void onUriSelected(Uri imageUri) {
        this.activity.removeImage(imageUri);
    }
}
