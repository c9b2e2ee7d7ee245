// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Pixelate, 1 to 100: blocks of that many pixels a side, each the colour of its centre. */
public class as extends t {
	private float size = 10f;

	public void a(float size) {
		this.size = size;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int s = Math.max(1, Math.round(size));
		return at(p, w, h, x / s * s + s / 2, y / s * s + s / 2);
	}
}
