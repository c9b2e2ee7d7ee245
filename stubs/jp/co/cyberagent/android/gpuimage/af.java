// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Glass sphere: inside the central circle of the given radius (a fraction of the shorter side), the picture at half size. */
public class af extends t {
	private float radius = 0.25f;

	public void b(float radius) {
		this.radius = radius;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		float dx = x - w / 2f, dy = y - h / 2f;
		if (Math.hypot(dx, dy) >= radius * Math.min(w, h))
			return p[y * w + x];
		return at(p, w, h, Math.round(w / 2f + dx / 2), Math.round(h / 2f + dy / 2));
	}
}
