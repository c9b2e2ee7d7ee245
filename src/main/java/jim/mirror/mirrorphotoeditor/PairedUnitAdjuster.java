/*
 * Sets b(...) then a(...) to one shared 0–1 value, so progress 40 gives 0.4 to both setters.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.aj;

class PairedUnitAdjuster extends AdjusterBase {
  PairedUnitAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((aj) getFilter()).b(interpolateFloat(progress, 0.0f, 1.0f));
    ((aj) getFilter()).a(interpolateFloat(progress, 0.0f, 1.0f));
  }
}
