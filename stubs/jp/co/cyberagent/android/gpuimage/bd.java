// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Cool: less red and green, more blue. */
public class bd extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {r * 0.8f, g * 0.9f, b * 0.8f + 0.2f};
	}
}
