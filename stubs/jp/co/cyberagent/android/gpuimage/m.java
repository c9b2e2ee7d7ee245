// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Contrast, 0 to 2: each channel scaled away from mid grey. */
public class m extends t {
	private float contrast = 1.2f;

	public void a(float contrast) {
		this.contrast = contrast;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {(r - 0.5f) * contrast + 0.5f, (g - 0.5f) * contrast + 0.5f, (b - 0.5f) * contrast + 0.5f};
	}
}
