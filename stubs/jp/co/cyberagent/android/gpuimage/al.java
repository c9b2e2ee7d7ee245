// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Solarize: channels above half are inverted. */
public class al extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {r > 0.5f ? 1 - r : r, g > 0.5f ? 1 - g : g, b > 0.5f ? 1 - b : b};
	}
}
