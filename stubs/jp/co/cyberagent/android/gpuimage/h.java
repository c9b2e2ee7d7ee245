// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Bulge: inside the circle of the given radius (a fraction of the shorter side), the picture is swollen by scale -1 to 1. */
public class h extends t {
	private float radius = 0.25f, scale = 0.5f;

	public void a(float radius) {
		this.radius = radius;
	}

	public void b(float scale) {
		this.scale = scale;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		float rr = radius * Math.min(w, h), dx = x - w / 2f, dy = y - h / 2f, d = (float) Math.hypot(dx, dy);
		if (d >= rr)
			return p[y * w + x];
		float k = 1 - (rr - d) / rr * scale;
		k *= k;
		return at(p, w, h, Math.round(w / 2f + dx * k), Math.round(h / 2f + dy * k));
	}
}
