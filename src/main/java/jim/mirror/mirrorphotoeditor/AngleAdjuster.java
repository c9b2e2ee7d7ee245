/*
 * Maps progress 0–100 linearly onto 0–360 for the filter's a(...) setter; progress 50 gives 180.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.ak;

class AngleAdjuster extends AdjusterBase {
  AngleAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((ak) getFilter()).a(interpolateFloat(progress, 0.0f, 360.0f));
  }
}
