/*
 * Passes interpolateFloat(progress, 0, 1) to a on the filter returned by getFilter.
 */
package jim.mirror.mirrorphotoeditor;

class SecondUnitRangeAdjuster extends AdjusterBase {

	SecondUnitRangeAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.ar) getFilter()).a(interpolateFloat(progress, 0.0f, 1.0f));
	}

}
