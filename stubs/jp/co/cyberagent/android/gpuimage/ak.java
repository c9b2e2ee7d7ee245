// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Hue, 0 to 360 degrees: the colour turned around the grey axis. */
public class ak extends t {
	private float hue = 90f;

	public void a(float hue) {
		this.hue = hue;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		double a = Math.toRadians(hue);
		float cos = (float) Math.cos(a), k = (1 - cos) / 3, q = (float) (Math.sqrt(1 / 3.0) * Math.sin(a));
		return new float[] {r * (cos + k) + g * (k - q) + b * (k + q), r * (k + q) + g * (cos + k) + b * (k - q),
				r * (k - q) + g * (k + q) + b * (cos + k)};
	}
}
