// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Blur, size 0 to 1: the mean of the square of radius 4 times the size around each pixel. */
public class ad extends t {
	private float size = 1f;

	public void a(float size) {
		this.size = size;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int r = Math.round(4 * size);
		float[] v = new float[3];
		for (int dy = -r; dy <= r; dy++)
			for (int dx = -r; dx <= r; dx++)
				for (int i = 0; i < 3; i++)
					v[i] += ch(at(p, w, h, x + dx, y + dy), i) / ((2 * r + 1) * (2 * r + 1));
		return argb(p[y * w + x], v[0], v[1], v[2]);
	}
}
