package jim.mirror.mirrorphotoeditor;

import android.opengl.Matrix;

/**
 * Adjuster that turns progress into a 4x4 rotation matrix about the z axis.
 */
class RotationAdjuster extends AdjusterBase {

	RotationAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		// progress 0..100 maps to a rotation of 0..360 degrees around the z axis
		float[] rotation = new float[16];
		// Integer arithmetic truncates before the float call: progress 33 gives 11880 / 100 = 118
		// degrees, not 118.8.
		Matrix.setRotateM(rotation, 0, progress * 360 / 100, 0, 0, 1);
		((jp.co.cyberagent.android.gpuimage.bm) getFilter()).a(rotation);
	}

}
