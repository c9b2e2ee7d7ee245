// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Brightness, -1 to 1: added to each channel. */
public class g extends t {
	private float brightness = 0f;

	public void a(float brightness) {
		this.brightness = brightness;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {r + brightness, g + brightness, b + brightness};
	}
}
