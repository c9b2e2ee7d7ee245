// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Edge-keeping smoothing, 0 to 15: the four neighbours averaged in, more the closer their luminance. */
public class f extends t {
	private float smoothing = 8f;

	public void a(float smoothing) {
		this.smoothing = smoothing;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int c = p[y * w + x];
		float[] v = {ch(c, 0), ch(c, 1), ch(c, 2)};
		float sum = 1;
		for (int j = 0; j < 4; j++) {
			int n = at(p, w, h, x + (j == 0 ? -1 : j == 1 ? 1 : 0), y + (j == 2 ? -1 : j == 3 ? 1 : 0));
			float k = smoothing * Math.max(0f, 1 - 4 * Math.abs(lum(n) - lum(c)));
			for (int i = 0; i < 3; i++)
				v[i] += k * ch(n, i);
			sum += k;
		}
		return argb(c, v[0] / sum, v[1] / sum, v[2] / sum);
	}
}
