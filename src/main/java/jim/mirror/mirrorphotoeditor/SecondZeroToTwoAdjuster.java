/*
 * Passes interpolateFloat(progress, 0, 2) to a on the filter returned by getFilter.
 */
package jim.mirror.mirrorphotoeditor;

class SecondZeroToTwoAdjuster extends AdjusterBase {

	SecondZeroToTwoAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.bb) getFilter()).a(interpolateFloat(progress, 0.0f, 2.0f));
	}

}
