// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Tint: a quarter of a fixed pink laid over the photo. */
public class bl extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {r * 0.75f + 0.25f, g * 0.75f + 0.1f, b * 0.75f + 0.175f};
	}
}
