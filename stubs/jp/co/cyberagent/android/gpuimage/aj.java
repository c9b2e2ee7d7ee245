// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Shadows and highlights, 0 to 1 each: shadows lifts dark parts, highlights below 1 darkens bright parts. */
public class aj extends t {
	private float shadows = 0f, highlights = 1f;

	public void a(float shadows) {
		this.shadows = shadows;
	}

	public void b(float highlights) {
		this.highlights = highlights;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		float l = lum(r, g, b), k = shadows * (1 - l) * (1 - l) * 0.5f - (1 - highlights) * l * l * 0.5f;
		return new float[] {r + k, g + k, b + k};
	}
}
