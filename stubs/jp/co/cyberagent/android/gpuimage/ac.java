// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Gamma, 0 to 3: each channel raised to this power. */
public class ac extends t {
	private float gamma = 1.2f;

	public void a(float gamma) {
		this.gamma = gamma;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {(float) Math.pow(r, gamma), (float) Math.pow(g, gamma), (float) Math.pow(b, gamma)};
	}
}
