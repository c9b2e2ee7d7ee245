// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Levels: each channel stretched from min..max to 0..1, then raised to the power 1 / mid. */
public class an extends t {
	private float min = 0f, mid = 1f, max = 1f;

	public void a(float min, float mid, float max) {
		this.min = min;
		this.mid = mid;
		this.max = max;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		float[] c = {r, g, b};
		for (int i = 0; i < 3; i++)
			c[i] = (float) Math.pow(Math.max(0f, Math.min(1f, (c[i] - min) / (max - min))), 1 / mid);
		return c;
	}
}
