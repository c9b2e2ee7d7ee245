package jim.mirror.mirrorphotoeditor;

/**
 * Adjuster that passes an integer, not a float, taken from progress within 1 to 50.
 */
class IntStepAdjuster extends AdjusterBase {

	IntStepAdjuster(FilterApplier owner) {
		super(owner);
	}

	/**
	 * interpolateInt is used because this filter's setter takes an int; the bounds are 1 and 50.
	 */
	@Override
	public void applyProgress(int progress) {
		((jp.co.cyberagent.android.gpuimage.at) getFilter()).a(interpolateInt(progress, 1, 50));
	}

}
