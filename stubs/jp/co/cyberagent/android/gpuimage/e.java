// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** 3x3 sampling, line width 0 to 5: the mean of the 3x3 pixels that far apart. */
public class e extends t {
	private float width = 1f;

	public void a(float width) {
		this.width = width;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int s = Math.round(width);
		float[] v = new float[3];
		for (int j = 0; j < 9; j++)
			for (int i = 0; i < 3; i++)
				v[i] += ch(at(p, w, h, x + (j % 3 - 1) * s, y + (j / 3 - 1) * s), i) / 9;
		return argb(p[y * w + x], v[0], v[1], v[2]);
	}
}
