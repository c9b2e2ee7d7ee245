// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Fade: each channel lifted toward white, 0.3 + 0.7 times itself. */
public class ah extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {0.3f + 0.7f * r, 0.3f + 0.7f * g, 0.3f + 0.7f * b};
	}
}
