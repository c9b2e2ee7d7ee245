/*
 * Renders the same 25 presets as MirrorFilterTask onto the adapter's photo in a background
 * AsyncTask. It reports to a single listener, the adapter's activity, and uses the progress bar
 * held by ImageFilterActivity. MirrorThumbClickListener sets filterListener, clears clickEnabled
 * and executes a new task with the tapped position as a string. The bar is shown before the
 * render, and after it the result is delivered, the bar hidden and clicks re-enabled.
 */
package jim.mirror.mirrorphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/** Runs the application of a new filter to the image passed in into
 * the parent MirrorThumbAdapter.
 *
 */
class MirrorThumbFilterTask extends AsyncTask {
	/**
	 * Supplies activity and sourceBitmap to the background render, and filterListener and
	 * clickEnabled to the UI-thread steps.
	 */
	final MirrorThumbAdapter owner;
	/**
	 * A new task per click, so this begins null and is returned as null for a position string with
	 * no branch.
	 */
	private Bitmap result = null;
	MirrorThumbFilterTask(MirrorThumbAdapter adapter) {
		owner = adapter;
	}
	
	/** Applies the filter specified in the click listener
	 * and returns the result bitmap to be displayed.
	 * @return the bitmap after the filter was applied
	 */
	protected Bitmap applyFilter(String... params) {
		// Built per task and tied to the adapter's activity; the filter chosen below is the only
		// one set on it.
		GPUImage gpuImage = new GPUImage(owner.activity);
		// Each branch from "0" to "24" matches one of the 25 thumbnail positions; a tap on the
		// first thumbnail, for example, sends "0". Each branch returns the bitmap that
		// getBitmapWithFilterApplied gives for sourceBitmap.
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
			// Cases 2, 4 and 13 apply a fixed value through FilterApplier (75 here), then call
			// gpuImage.a(), and only then render.
			filterApplier.applyProgress(75);
			gpuImage.a();
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("3")) {	
			gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.ak());
			result = gpuImage.getBitmapWithFilterApplied(owner.sourceBitmap);
		} else if (params[0].equals("4")) {	
			// The same filter class as case 3, set apart only by the value 77 and the gpuImage.a()
			// call.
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
			// Only case 15 gives its filter an extra bitmap, decoded from the lookup_amatorka
			// drawable each time the task runs.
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
		// Null for a position string outside "0" to "24", which deliverResult hands straight to
		// filterListener.
		return result;
	}

	/** Post-processing filter method that returns the
	 * result bitmap to the parent activity.
	 * @param result the filtered output bitmap
	 */
	protected void deliverResult(Bitmap result) {					
		// Runs on the UI thread. filterListener is the adapter's activity cast to BitmapCallback
		// and is reset on every click before execute. If it throws, the bar and clickEnabled are
		// left unchanged.
		owner.filterListener.onBitmapReady(result);
		// A static field of ImageFilterActivity, not MirrorActivity, so ImageFilterActivity must
		// have assigned it before any filter is tapped.
		ImageFilterActivity.progressBar.setVisibility(ProgressBar.GONE); 
		// Only here is the click gate reopened, so taps on other thumbnails during the render were
		// dropped.
		owner.clickEnabled = true;
    }
	
	@Override
	protected Object doInBackground(Object... p) {
		// Background thread; the String[] passed to execute arrives as p itself, so the cast
		// holds.
		return applyFilter((String[]) p);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// Called on the UI thread with doInBackground's return value, which can be null.
		deliverResult((Bitmap)result);
	}

	@Override
	protected void onPreExecute() {
		// Called on the UI thread before the background render begins.
		ImageFilterActivity.progressBar.setVisibility(ProgressBar.VISIBLE);
	}
}
