// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Posterize, 1 to 50 levels: each channel rounded to the nearest of that many steps. */
public class at extends t {
	private int levels = 10;

	public void a(int levels) {
		this.levels = levels;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		float n = levels;
		return new float[] {Math.round(r * n) / n, Math.round(g * n) / n, Math.round(b * n) / n};
	}
}
