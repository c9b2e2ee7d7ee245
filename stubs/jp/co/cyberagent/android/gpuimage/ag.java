// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Greyscale: each channel set to the luminance. */
public class ag extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		float l = lum(r, g, b);
		return new float[] {l, l, l};
	}
}
