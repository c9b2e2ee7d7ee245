/*
 * Renders one of 25 preset filters onto the adapter's source photo off the UI thread and hands the
 * result to up to three listeners. MirrorItemClickListener fills the adapter's listener fields,
 * clears clickEnabled and executes a new task with the tapped position as a string. onPreExecute
 * shows the progress bar, doInBackground renders through GPUImage, and onPostExecute delivers the
 * bitmap, hides the bar and re-enables clicks.
 */
package jim.mirror.mirrorphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/** Runs the application of a new filter to the image passed in into
 * the parent MirrorPreviewAdapter.
 *
 */
class MirrorFilterTask extends AsyncTask {
	/**
	 * Read on the background thread for activity and sourceBitmap, and on the UI thread for the
	 * listeners and clickEnabled.
	 */
	final MirrorPreviewAdapter owner;
	/**
	 * Each click makes a new task, so this starts null and stays null when params[0] matches no
	 * branch.
	 */
	private Bitmap result = null;
	MirrorFilterTask(MirrorPreviewAdapter adapter) {
		owner = adapter;
	}
	
	/** Applies the filter specified in the click listener
	 * and returns the result bitmap to be displayed.
	 * @return the bitmap after the filter was applied
	 */
	protected Bitmap applyFilter(String... params) {
		// A fresh GPUImage per run, so a filter set by an earlier click never carries over.
		GPUImage gpuImage = new GPUImage(owner.activity);
		// params[0] is the adapter position as a decimal string; tapping the third thumbnail, for
		// example, sends "2". The chain has one branch for each string "0" to "24", one per entry
		// in thumbnailIds, and each branch sets a filter and keeps what getBitmapWithFilterApplied
		// returns for sourceBitmap.
		if (params[0].equals("0")) {
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.as());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("1")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.k());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("2")) {	
			jp.co.cyberagent.android.gpuimage.m shadowFilter = new jp.co.cyberagent.android.gpuimage.m();
			gpuImage.setFilter(shadowFilter);	
			FilterApplier filterApplier = new FilterApplier(shadowFilter);
			// Only cases 2, 4 and 13 pass a fixed value through FilterApplier (75, 77 or 25) and
			// then call gpuImage.a() before rendering.
			filterApplier.applyProgress(75);
			gpuImage.a();
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("3")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.ak());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("4")) {	
			// Builds the same filter class as case 3; it differs only by the value 77 and the
			// gpuImage.a() call.
			jp.co.cyberagent.android.gpuimage.ak contrastFilter = new jp.co.cyberagent.android.gpuimage.ak();
			gpuImage.setFilter(contrastFilter);
			FilterApplier filterApplier = new FilterApplier(contrastFilter);
			filterApplier.applyProgress(77);
			gpuImage.a();
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("5")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.ac());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("6")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.bb());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("7")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.ag());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("8")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.bc());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("9")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.bf());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("10")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.q());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("11")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.at());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("12")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.aq());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("13")) {	
			jp.co.cyberagent.android.gpuimage.au rgbFilter = new jp.co.cyberagent.android.gpuimage.au();
			gpuImage.setFilter(rgbFilter);
			FilterApplier filterApplier = new FilterApplier(rgbFilter);
			filterApplier.applyProgress(25);
			gpuImage.a();
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("14")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.bi());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("15")) {	
			jp.co.cyberagent.android.gpuimage.ao lookupFilter = new jp.co.cyberagent.android.gpuimage.ao();
			// Case 15 alone hands its filter a second bitmap, decoded from the lookup_amatorka
			// drawable on every run, before setting it.
			lookupFilter.a(BitmapFactory.decodeResource(owner.activity.getResources(), R.drawable.lookup_amatorka));
			gpuImage.setFilter(lookupFilter);
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("16")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.i());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("17")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.o());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("18")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.al());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("19")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.bd());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("20")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.bl());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("21")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.be());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("22")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.ah());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("23")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.am());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("24")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.s());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} 
		// Null when params[0] lies outside "0" to "24"; deliverResult then passes that null to the
		// listeners.
		return result;
	}

	/** Post-processing filter method that returns the
	 * result bitmap to the registered listeners.
	 * @param result the filtered output bitmap
	 */
	protected void deliverResult(Bitmap result) {					
		// The listeners are read at delivery time. A click made during the render is dropped, but
		// it has already replaced them with the current fragments. If this call or the next one
		// throws, the bar stays visible and clickEnabled stays false.
		owner.primaryListener.onBitmapReady(result);
		owner.activityListener.onBitmapReady(result);
		// A null secondaryListener makes this call throw, and the catch skips it; the catch also
		// absorbs any NullPointerException raised inside that listener.
		try {
			owner.secondaryListener.onBitmapReady(result);
		} catch (NullPointerException e) {}
		// A static field of MirrorActivity, which must have assigned it before a filter is tapped.
		MirrorActivity.progressBar.setVisibility(ProgressBar.GONE); 
		// The gate is reset only here, so clicks made while a render runs are ignored, not queued.
		owner.clickEnabled = true;
    }
	
	@Override
	protected Object doInBackground(Object... p) {
		// The cast holds because the String[] given to execute arrives as the varargs array
		// itself.
		return applyFilter((String[]) p);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((Bitmap)result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the bar is showing for the whole render.
		MirrorActivity.progressBar.setVisibility(ProgressBar.VISIBLE);
	}
}
