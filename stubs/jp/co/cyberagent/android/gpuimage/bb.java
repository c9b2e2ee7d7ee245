// Stand-in for the GPU image filter library (jp.co.cyberagent.android.gpuimage), whose OpenGL
// renderer does not run here: the filter is computed per pixel in plain Java instead.
package jp.co.cyberagent.android.gpuimage;

/** Sepia tone, 0 to 2: 0 as it is, 1 sepia. */
public class bb extends t {
	private float intensity = 1f;

	public void a(float intensity) {
		this.intensity = intensity;
	}

	@Override
	float[] rgb(float r, float g, float b) {
		float sr = 0.393f * r + 0.769f * g + 0.189f * b;
		float sg = 0.349f * r + 0.686f * g + 0.168f * b;
		float sb = 0.272f * r + 0.534f * g + 0.131f * b;
		return new float[] {r + (sr - r) * intensity, g + (sg - g) * intensity, b + (sb - b) * intensity};
	}
}
