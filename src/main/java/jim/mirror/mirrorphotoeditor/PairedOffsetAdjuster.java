/*
 * Sets a(...) and b(...) to the same value from -0.3 to 0.3, centred at progress 50; progress 0
 * gives -0.3 for both.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.ai;

class PairedOffsetAdjuster extends AdjusterBase {
  PairedOffsetAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((ai) getFilter()).a(interpolateFloat(progress, -0.3f, 0.3f));
    ((ai) getFilter()).b(interpolateFloat(progress, -0.3f, 0.3f));
  }
}
