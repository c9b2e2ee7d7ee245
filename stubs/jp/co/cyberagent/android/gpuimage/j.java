// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Colour balance, 0 to 1: the midtones shifted from blue to red. */
public class j extends t {
	private float shift = 0f;

	public void a(float shift) {
		this.shift = shift;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		float l = lum(r, g, b), k = 4 * l * (1 - l) * shift * 0.25f;
		return new float[] {r + k, g, b - k};
	}
}
