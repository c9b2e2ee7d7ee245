// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Vignette: darkened from the given distance from the centre (0 to 1, picture sides 1) to black a quarter further out. */
public class br extends t {
	private float start = 0.3f;

	public void a(float start) {
		this.start = start;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int c = p[y * w + x];
		float d = (float) Math.hypot(x / (float) w - 0.5f, y / (float) h - 0.5f);
		// Linear here; the library uses smoothstep.
		float k = 1 - Math.max(0f, Math.min(1f, (d - start) * 4));
		return argb(c, ch(c, 0) * k, ch(c, 1) * k, ch(c, 2) * k);
	}
}
