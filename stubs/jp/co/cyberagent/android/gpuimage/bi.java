// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Swaps the red and blue channels. */
public class bi extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {b, g, r};
	}
}
