package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.p;

/**
 * Adjuster for the dissolve blend filter p, mix 0 to 1.
 */
class PFilterAdjuster extends AdjusterBase {
  /**
   * getFilter must return a p, or the cast in applyProgress throws.
   */
  PFilterAdjuster(final FilterApplier owner) {
    super(owner);
  }
  /**
   * Mix from 0 to 1: how far the photo fades into the blended image.
   */
  @Override
  public void applyProgress(int progress) {
    ((p) getFilter()).a(interpolateFloat(progress, 0.0f, 1.0f));
  }
}
