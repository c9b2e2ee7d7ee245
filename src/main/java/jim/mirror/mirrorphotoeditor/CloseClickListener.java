/*
 * Handles the picker's close button in two stages: while the folder list is hidden it brings the
 * folder list back, and otherwise it finishes the picker activity.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    CloseClickListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.photoFragment.isFolderHidden()) {
            this.activity.photoFragment.showFolders();
        } else {
            this.activity.finish();
        }

    }
}
