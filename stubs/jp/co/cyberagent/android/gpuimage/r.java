// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Exposure, -10 to 10 stops: each channel times 2 to this power. */
public class r extends t {
	private float exposure = 0f;

	public void a(float exposure) {
		this.exposure = exposure;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		float k = (float) Math.pow(2, exposure);
		return new float[] {r * k, g * k, b * k};
	}
}
