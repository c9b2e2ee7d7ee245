/*
 * Maps progress 0–100 onto 0–1 for the filter's b(...) setter; progress 30 gives 0.3.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.af;

class UnitRangeAdjuster extends AdjusterBase {
  UnitRangeAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((af) getFilter()).b(interpolateFloat(progress, 0.0f, 1.0f));
  }
}
