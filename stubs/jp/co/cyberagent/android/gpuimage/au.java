// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Red, 0 to 1: the red channel scaled by it. */
public class au extends t {
	private float red = 1f;

	public void a(float red) {
		this.red = red;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		return new float[] {r * red, g, b};
	}
}
