/*
 * Calls interpolateFloat with progress and bounds 0 and 1, and passes the result to b on the
 * filter.
 */
package jim.mirror.mirrorphotoeditor;

class UnitRangeBlendAdjuster extends AdjusterBase {

	UnitRangeBlendAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.bg) getFilter()).b(interpolateFloat(progress, 0.0f, 1.0f));
	}

}
