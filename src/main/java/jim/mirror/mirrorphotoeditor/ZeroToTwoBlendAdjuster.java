/*
 * Calls interpolateFloat with progress and bounds 0 and 2, and passes the result to b on the
 * filter.
 */
package jim.mirror.mirrorphotoeditor;

class ZeroToTwoBlendAdjuster extends AdjusterBase {

	ZeroToTwoBlendAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.bh) getFilter()).b(interpolateFloat(progress, 0.0f, 2.0f));
	}

}
