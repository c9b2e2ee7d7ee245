/*
 * Calls interpolateFloat with progress and bounds 1 and 100, and hands the result to a on the
 * filter.
 */
package jim.mirror.mirrorphotoeditor;

class PercentRangeAdjuster extends AdjusterBase {

	PercentRangeAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.as) getFilter()).a(interpolateFloat(progress, 1.0f, 100.0f));
	}

}
