// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Edge detection (Sobel), strength 0 to 5: the luminance gradient as grey, times the strength. */
public class bf extends t {
	private float strength = 1f;

	public void a(float strength) {
		this.strength = strength;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		float[] n = new float[9];
		for (int j = 0; j < 9; j++)
			n[j] = lum(at(p, w, h, x + j % 3 - 1, y + j / 3 - 1));
		float gx = n[2] + 2 * n[5] + n[8] - n[0] - 2 * n[3] - n[6];
		float gy = n[6] + 2 * n[7] + n[8] - n[0] - 2 * n[1] - n[2];
		float v = (float) Math.sqrt(gx * gx + gy * gy) * strength;
		return argb(p[y * w + x], v, v, v);
	}
}
