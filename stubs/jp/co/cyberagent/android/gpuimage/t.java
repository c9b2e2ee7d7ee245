// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** The base filter: leaves every pixel as it is. */
public class t {
	/** Pixel (x, y) of the w by h ARGB pixels p after this filter; the alpha is kept. */
	int pixel(int[] p, int w, int h, int x, int y) {
		int c = p[y * w + x];
		float[] v = rgb(ch(c, 0), ch(c, 1), ch(c, 2));
		return argb(c, v[0], v[1], v[2]);
	}

	/** The filtered red, green and blue of one pixel, each 0..1. */
	float[] rgb(float r, float g, float b) {
		return new float[] {r, g, b};
	}

	/** Pixel (x, y), the coordinates held inside the picture. */
	static int at(int[] p, int w, int h, int x, int y) {
		return p[Math.max(0, Math.min(h - 1, y)) * w + Math.max(0, Math.min(w - 1, x))];
	}

	/** Channel i (0 red, 1 green, 2 blue) of colour c, 0..1. */
	static float ch(int c, int i) {
		return (c >> (16 - 8 * i) & 255) / 255f;
	}

	static float lum(float r, float g, float b) {
		return 0.2125f * r + 0.7154f * g + 0.0721f * b;
	}

	static float lum(int c) {
		return lum(ch(c, 0), ch(c, 1), ch(c, 2));
	}

	/** The alpha of colour c with the given channels, each held to 0..1. */
	static int argb(int c, float r, float g, float b) {
		return c & 0xFF000000 | to(r) << 16 | to(g) << 8 | to(b);
	}

	private static int to(float v) {
		return Math.round(Math.max(0f, Math.min(1f, v)) * 255);
	}
}
