package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.g;

/**
 * Adjuster for the brightness filter g, from -1 to 1.
 */
class GFilterAdjuster extends AdjusterBase {
  /**
   * The filter returned by getFilter must be a g, or the cast in applyProgress fails.
   */
  GFilterAdjuster(final FilterApplier owner) {
    super(owner);
  }
  /**
   * Brightness from -1 to 1, so progress 50 leaves the photo as it is.
   */
  @Override
  public void applyProgress(int progress) {
    ((g) getFilter()).a(interpolateFloat(progress, -1.0f, 1.0f));
  }
}
