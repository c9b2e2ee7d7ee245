// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Sphere refraction: inside the central circle of the given radius (a fraction of the shorter side), the picture upside down. */
public class bg extends t {
	private float radius = 0.25f;

	public void b(float radius) {
		this.radius = radius;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		// Outside kept; transparent in the library.
		if (Math.hypot(x - w / 2f, y - h / 2f) >= radius * Math.min(w, h))
			return p[y * w + x];
		return at(p, w, h, w - 1 - x, h - 1 - y);
	}
}
