// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Haze: white haze of the given strength taken out, plus slope times the height down the picture. */
public class ai extends t {
	private float distance = 0.2f, slope = 0f;

	public void a(float distance) {
		this.distance = distance;
	}

	public void b(float slope) {
		this.slope = slope;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int c = p[y * w + x];
		float d = y / (float) h * slope + distance;
		return argb(c, (ch(c, 0) - d) / (1 - d), (ch(c, 1) - d) / (1 - d), (ch(c, 2) - d) / (1 - d));
	}
}
