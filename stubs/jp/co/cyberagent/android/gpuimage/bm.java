// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Transform: the picture moved about its centre by the x-y part of a 4x4 column-major matrix. */
public class bm extends t {
	private float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	public void a(float[] m) {
		this.m = m;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		// Each output pixel takes the source point the matrix carries onto it.
		float dx = x - w / 2f, dy = y - h / 2f, det = m[0] * m[5] - m[4] * m[1];
		return at(p, w, h, Math.round(w / 2f + (m[5] * dx - m[4] * dy) / det), Math.round(h / 2f + (m[0] * dy - m[1] * dx) / det));
	}
}
