// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Dissolve, 0 to 1: the photo faded into the blended image, which stays empty here. */
public class p extends t {
	private float mix = 0f;

	public void a(float mix) {
		this.mix = mix;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {r * (1 - mix), g * (1 - mix), b * (1 - mix)};
	}
}
