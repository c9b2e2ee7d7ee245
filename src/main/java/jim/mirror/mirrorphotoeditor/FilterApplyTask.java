/*
 * Applies a GPUImage filter to ImageFilterActivity's static sourceBitmap on a worker thread and
 * then shows the result. The constructor builds the GPUImage and its filter and sets the filter's
 * strength. onPreExecute shows a progress dialog, and doInBackground renders into the static
 * filteredBitmap. onPostExecute shows that bitmap in previewView and dismisses the dialog.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class FilterApplyTask extends AsyncTask<Void, Void, Void> {

	int intensity;

	final ImageFilterActivity activity;

	jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;

	public FilterApplyTask(ImageFilterActivity filterActivity,
			int filterIntensity) {
		activity = filterActivity;
		// The constructor argument is passed to applyProgress as the intensity.
		intensity = filterIntensity;
		gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(activity);

		jp.co.cyberagent.android.gpuimage.ad blurFilter = new jp.co.cyberagent.android.gpuimage.ad();
		gpuImage.setFilter(blurFilter);
		// The intensity is applied to the filter through a FilterApplier before any rendering
		// starts.
		FilterApplier applier = new FilterApplier(blurFilter);
		applier.applyProgress(intensity);
		
		gpuImage.a();
	}

	/**
	 * Runs on the worker thread through doInBackground; the result goes to the static field that
	 * showResult reads.
	 */
	protected Void applyFilter(Void... args) {
		ImageFilterActivity.filteredBitmap = gpuImage
				.getBitmapWithFilterApplied(ImageFilterActivity.sourceBitmap);
		return null;
	}

	/**
	 * Called from onPostExecute, so it runs on the UI thread, where touching previewView and the
	 * dialog is allowed.
	 */
	protected void showResult(Void result) {
		super.onPostExecute(result);
		activity.previewView
				.setImageBitmap(ImageFilterActivity.filteredBitmap);
		activity.progressDialog.dismiss();
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		return applyFilter(arg0);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is stored on the activity so that showResult can dismiss it after rendering.
		activity.progressDialog = new ProgressDialog(activity,
				ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		activity.progressDialog.setMessage("Please wait...");
		activity.progressDialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}

}
