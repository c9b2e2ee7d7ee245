/*
 * Maps progress onto -10 to 10 for a(...), so progress 50 gives 0 and progress 75 gives 5.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.r;

class SignedRangeAdjuster extends AdjusterBase {
  SignedRangeAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((r) getFilter()).a(interpolateFloat(progress, -10.0f, 10.0f));
  }
}
