/*
 * Maps progress 0–100 onto 0–2 for a(...); progress 50 gives 1.0.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.m;

class ScaleAdjuster extends AdjusterBase {
  ScaleAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((m) getFilter()).a(interpolateFloat(progress, 0f, 2.0f));
  }
}
