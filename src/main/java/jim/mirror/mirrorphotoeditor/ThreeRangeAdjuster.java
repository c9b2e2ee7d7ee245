/*
 * Maps progress 0–100 onto 0–3 for the filter's a(...); progress 50 gives 1.5.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.ac;

class ThreeRangeAdjuster extends AdjusterBase {
  ThreeRangeAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((ac) getFilter()).a(interpolateFloat(progress, 0.0f, 3.0f));
  }
}
