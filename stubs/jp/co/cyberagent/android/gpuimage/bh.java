// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Swirl: the central circle (half the shorter side) twisted, most at the centre, by the angle 0 to 2. */
public class bh extends t {
	private float angle = 1f;

	public void b(float angle) {
		this.angle = angle;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		float rr = Math.min(w, h) / 2f, dx = x - w / 2f, dy = y - h / 2f, d = (float) Math.hypot(dx, dy);
		if (d >= rr)
			return p[y * w + x];
		double k = (rr - d) / rr, a = k * k * angle * 8, cos = Math.cos(a), sin = Math.sin(a);
		return at(p, w, h, (int) Math.round(w / 2f + dx * cos - dy * sin), (int) Math.round(h / 2f + dx * sin + dy * cos));
	}
}
