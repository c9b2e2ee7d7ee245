/*
 * Maps progress 0–100 onto 0–5 for the filter's a(...) setter; progress 20 gives 1.0.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.e;

class FiveRangeAdjuster extends AdjusterBase {
  FiveRangeAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((e) getFilter()).a(interpolateFloat(progress, 0.0f, 5.0f));
  }
}
