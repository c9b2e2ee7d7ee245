/*
 * Calls interpolateFloat with progress and bounds 0 and 2, and passes the result to a on the
 * filter.
 */
package jim.mirror.mirrorphotoeditor;

class ZeroToTwoAdjuster extends AdjusterBase {

	ZeroToTwoAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.ba) getFilter()).a(interpolateFloat(progress, 0.0f, 2.0f));
	}

}
