// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Invert: each channel turned to its opposite. */
public class k extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {1 - r, 1 - g, 1 - b};
	}
}
