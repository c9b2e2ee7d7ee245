// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Darken: each channel times 0.6. */
public class be extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {r * 0.6f, g * 0.6f, b * 0.6f};
	}
}
