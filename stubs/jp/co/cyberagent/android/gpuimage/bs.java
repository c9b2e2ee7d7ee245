// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** White balance, 2000 to 8000 kelvin: warmer above 5000, cooler below. */
public class bs extends t {
	private float temperature = 5000f;

	public void a(float temperature) {
		this.temperature = temperature;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		float k = (temperature - 5000) / 10000;
		return new float[] {r + k, g, b - k};
	}
}
