/*
 * Renders a filtered preview of the loaded photo and shows a wait dialog while a background step
 * sleeps for one second. The filtering runs in the constructor, on the thread that creates the
 * task, and its result goes to MirrorActivity.presetListener straight away. onPostExecute later
 * passes the same bitmap to shapeListener and dismisses the dialog.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class BlurPreviewTask extends AsyncTask<Void, Void, Void> {

	int level;
	final MirrorActivity activity;
	jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;
	
	public BlurPreviewTask(MirrorActivity activity, int level) {
		super();
		this.activity = activity;
		this.level = level;
		gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(activity);
        jp.co.cyberagent.android.gpuimage.ad blurFilter = new jp.co.cyberagent.android.gpuimage.ad();
        gpuImage.setFilter(blurFilter);
        FilterApplier filterApplier = new FilterApplier(blurFilter);
        // level reaches the filter through FilterApplier before the bitmap is rendered.
        filterApplier.applyProgress(this.level);
        gpuImage.a();
        MirrorActivity.previewBitmap = gpuImage.getBitmapWithFilterApplied(OptionsActivity.photoBitmap);
        MirrorActivity.presetListener.onBitmapReady(MirrorActivity.previewBitmap);
	}
	
    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
        	// If shapeListener is null, the caught NullPointerException skips this delivery so
        	// that the dialog is still dismissed.
        	MirrorActivity.shapeListener.onBitmapReady(MirrorActivity.previewBitmap);
        }
        catch(NullPointerException e) {}
        // Relies on onPreExecute having created progressDialog on this same activity.
        activity.progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
    }
}
