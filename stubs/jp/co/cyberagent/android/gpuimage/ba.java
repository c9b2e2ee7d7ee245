// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Saturation, 0 to 2: 0 grey, 1 as it is, 2 twice as colourful. */
public class ba extends t {
	private float saturation = 1f;

	public void a(float saturation) {
		this.saturation = saturation;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		float l = lum(r, g, b);
		return new float[] {l + (r - l) * saturation, l + (g - l) * saturation, l + (b - l) * saturation};
	}
}
