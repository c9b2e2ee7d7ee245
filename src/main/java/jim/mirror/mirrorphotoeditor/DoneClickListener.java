/*
 * Confirms the picker selection. If the static selectedImages list is empty, it shows the
 * min_count_msg text formatted with 1 and stays open. Otherwise it sets RESULT_OK and finishes.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

class DoneClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    DoneClickListener(ImagePickerActivity imagePickerActivity) {
        activity = imagePickerActivity;
    }

    @Override
    public void onClick(View v) {
        if (ImagePickerActivity.selectedImages.size() == 0) {
            Toast.makeText(this.activity, String.format(this.activity.getResources().getString(R.string.min_count_msg), 1), Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
