// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/** Runs the set filter over a bitmap. */
public class GPUImage {
	private t filter = new t();

	public GPUImage(Context context) {
	}

	public void setFilter(t filter) {
		this.filter = filter;
	}

	/** Asks the renderer to draw again; with no renderer there is nothing to ask for. */
	public void a() {
	}

	/** A new bitmap: each pixel of the given one after the set filter. */
	public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] in = new int[w * h], out = new int[w * h];
		bitmap.getPixels(in, 0, w, 0, 0, w, h);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				out[y * w + x] = filter.pixel(in, w, h, x, y);
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(out, 0, w, 0, 0, w, h);
		return result;
	}
}
