// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Opacity, 0 to 1: the alpha scaled by it. */
public class ar extends t {
	private float opacity = 1f;

	public void a(float opacity) {
		this.opacity = opacity;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int c = p[y * w + x];
		return Math.round((c >>> 24) * Math.max(0f, Math.min(1f, opacity))) << 24 | c & 0xFFFFFF;
	}
}
