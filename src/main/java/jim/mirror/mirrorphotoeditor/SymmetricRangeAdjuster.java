/*
 * Passes interpolateFloat(progress, -4, 4), a range centred on zero, to a on the filter.
 */
package jim.mirror.mirrorphotoeditor;

class SymmetricRangeAdjuster extends AdjusterBase {

	SymmetricRangeAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.bc) getFilter()).a(interpolateFloat(progress, -4.0f, 4.0f));
	}

}
