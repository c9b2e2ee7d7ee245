// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Emboss, 0 to 4: the 3x3 emboss kernel at that intensity. */
public class q extends t {
	private float intensity = 1f;

	public void b(float intensity) {
		this.intensity = intensity;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int c = p[y * w + x];
		float[] k = {-2, -1, 0, -1, 0, 1, 0, 1, 2}, v = {ch(c, 0), ch(c, 1), ch(c, 2)};
		for (int j = 0; j < 9; j++)
			for (int i = 0; i < 3; i++)
				v[i] += k[j] * intensity * ch(at(p, w, h, x + j % 3 - 1, y + j / 3 - 1), i);
		return argb(c, v[0], v[1], v[2]);
	}
}
