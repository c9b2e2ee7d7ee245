/*
 * Sets a(...) over 0–0.06 and b(...) over 0–0.006 from one progress, so b stays a tenth of a;
 * progress 50 gives 0.03 and 0.003.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.n;

class FineDualAdjuster extends AdjusterBase {
  FineDualAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((n) getFilter()).a(interpolateFloat(progress, 0f, 0.06f));
    ((n) getFilter()).b(interpolateFloat(progress, 0f, 0.006f));
  }
}
