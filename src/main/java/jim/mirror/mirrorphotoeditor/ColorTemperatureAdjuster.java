/*
 * Passes interpolateFloat(progress, 2000, 8000) to a on the filter; getFilter must return the cast
 * type, or a ClassCastException is thrown.
 */
package jim.mirror.mirrorphotoeditor;

class ColorTemperatureAdjuster extends AdjusterBase {

	ColorTemperatureAdjuster(FilterApplier owner) {
		super(owner);
	}

	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.bs) getFilter()).a(interpolateFloat(progress, 2000f, 8000f));
	}

}
