/*
 * Calls interpolateFloat with progress and bounds 0 and 5, and passes the result to a on the
 * filter.
 */
package jim.mirror.mirrorphotoeditor;

class ZeroToFiveAdjuster extends AdjusterBase {

	ZeroToFiveAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.bf) getFilter()).a(interpolateFloat(progress, 0.0f, 5.0f));
	}

}
