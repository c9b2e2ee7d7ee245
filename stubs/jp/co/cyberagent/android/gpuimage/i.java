// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Turns the channels round: red takes green, green takes blue, blue takes red. */
public class i extends t {
	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {g, b, r};
	}
}
