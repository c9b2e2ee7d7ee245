/*
 * Maps progress 0–100 onto 0–4 for the filter's b(...) setter; progress 25 gives 1.0.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.q;

class ShortRangeAdjuster extends AdjusterBase {
  ShortRangeAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((q) getFilter()).b(interpolateFloat(progress, 0.0f, 4.0f));
  }
}
