// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Sharpen, -4 to 4: each channel pushed away from the mean of its four neighbours (below 0 it softens). */
public class bc extends t {
	private float sharpness = 1f;

	public void a(float sharpness) {
		this.sharpness = sharpness;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int c = p[y * w + x];
		int l = at(p, w, h, x - 1, y), r = at(p, w, h, x + 1, y), u = at(p, w, h, x, y - 1), d = at(p, w, h, x, y + 1);
		float[] v = new float[3];
		for (int i = 0; i < 3; i++)
			v[i] = ch(c, i) * (1 + 4 * sharpness) - sharpness * (ch(l, i) + ch(r, i) + ch(u, i) + ch(d, i));
		return argb(c, v[0], v[1], v[2]);
	}
}
