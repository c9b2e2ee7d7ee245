/*
 * Passes a(...) three values: 0, the progress scaled to 0–1, and 1; progress 60 gives 0, 0.6, 1.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.an;

class VectorAdjuster extends AdjusterBase {
  VectorAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((an) getFilter()).a(0.0f, interpolateFloat(progress, 0.0f, 1.0f), 1.0f);
  }
}
