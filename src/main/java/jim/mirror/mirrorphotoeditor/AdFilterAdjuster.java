package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.ad;

/**
 * Adjuster for the blur filter ad, size 0 to 1.
 */
class AdFilterAdjuster extends AdjusterBase {
  /**
   * The filter returned by getFilter must be an ad, or the cast in applyProgress fails.
   */
  AdFilterAdjuster(final FilterApplier owner) {
    super(owner);
  }
  /**
   * Blur size from 0 to 1; progress 0 leaves the photo sharp.
   */
  @Override
  public void applyProgress(int progress) {
    ((ad) getFilter()).a(interpolateFloat(progress, 0.0f, 1.0f));
  }
}
