/*
 * Calls interpolateFloat with progress and bounds 0 and 1, and passes the result to a on the
 * filter.
 */
package jim.mirror.mirrorphotoeditor;

class ThirdUnitRangeAdjuster extends AdjusterBase {

	ThirdUnitRangeAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.au) getFilter()).a(interpolateFloat(progress, 0.0f, 1.0f));
	}

}
