// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Crosshatch: black diagonal lines of the given width and spacing (fractions of the picture) over white, denser where dark. */
public class n extends t {
	private float spacing = 0.03f, width = 0.003f;

	public void a(float spacing) {
		this.spacing = spacing;
	}

	public void b(float width) {
		this.width = width;
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int c = p[y * w + x];
		float l = lum(c), u = x / (float) w, v = y / (float) h;
		// Two line sets; the library draws four.
		boolean line = l < 0.6f && (u + v) % spacing < width || l < 0.3f && (u - v + 1) % spacing < width;
		return argb(c, line ? 0 : 1, line ? 0 : 1, line ? 0 : 1);
	}
}
