package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.f;

/**
 * Adjuster for the edge-keeping smoothing filter f, 0 to 15.
 */
class FFilterAdjuster extends AdjusterBase {
  /**
   * The filter returned by getFilter must be an f, or the cast in applyProgress fails.
   */
  FFilterAdjuster(final FilterApplier owner) {
    super(owner);
  }
  /**
   * Smoothing from 0 to 15; neighbours closer in colour are averaged in more.
   */
  @Override
  public void applyProgress(int progress) {
    ((f) getFilter()).a(interpolateFloat(progress, 0.0f, 15.0f));
  }
}
