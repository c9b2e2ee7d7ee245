package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.j;

/**
 * Adjuster for the colour balance filter j, midtone shift 0 to 1.
 */
class JFilterAdjuster extends AdjusterBase {
  /**
   * The filter returned by getFilter must be a j, or the cast in applyProgress fails.
   */
  JFilterAdjuster(final FilterApplier owner) {
    super(owner);
  }
  /**
   * Midtone shift from 0 to 1; progress 0 leaves the colour balance as it is.
   */
  @Override
  public void applyProgress(int progress) {
    ((j) getFilter()).a(interpolateFloat(progress, 0.0f, 1.0f));
  }
}
