// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Black and white: white where the luminance is above half, black elsewhere. */
public class o extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		float v = lum(r, g, b) > 0.5f ? 1 : 0;
		return new float[] {v, v, v};
	}
}
