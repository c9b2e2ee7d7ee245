// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** Lookup table: each colour replaced by the lookup image's pixel for it (8 by 8 tiles chosen by blue, red across and green down each tile). */
public class ao extends t {
	private int[] table;
	private int tw, th;

	public void a(Bitmap lookup) {
		tw = lookup.getWidth();
		th = lookup.getHeight();
		table = new int[tw * th];
		lookup.getPixels(table, 0, tw, 0, 0, tw, th);
	}

	@Override
	int pixel(int[] p, int w, int h, int x, int y) {
		int c = p[y * w + x];
		if (table == null)
			return c;
		// Nearest blue tile only; the library blends two tiles.
		int tile = Math.round(ch(c, 2) * 63), sx = Math.max(1, tw / 8), sy = Math.max(1, th / 8);
		int lx = tile % 8 * sx + Math.round(ch(c, 0) * (sx - 1)), ly = tile / 8 * sy + Math.round(ch(c, 1) * (sy - 1));
		return c & 0xFF000000 | at(table, tw, th, lx, ly) & 0xFFFFFF;
	}
}
