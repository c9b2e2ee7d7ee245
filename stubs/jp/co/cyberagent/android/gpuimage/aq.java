// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Monochrome, 0 to 1: how far the photo turns into a brown-toned single colour. */
public class aq extends t {
	private float intensity = 1f;

	public void a(float intensity) {
		this.intensity = intensity;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		float l = lum(r, g, b);
		float[] tone = {0.6f, 0.45f, 0.3f}, c = {r, g, b};
		for (int i = 0; i < 3; i++) {
			float mono = l < 0.5f ? 2 * l * tone[i] : 1 - 2 * (1 - l) * (1 - tone[i]);
			c[i] += (mono - c[i]) * intensity;
		}
		return c;
	}
}
