// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Lighten curve: the square root of each channel. */
public class am extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {(float) Math.sqrt(r), (float) Math.sqrt(g), (float) Math.sqrt(b)};
	}
}
