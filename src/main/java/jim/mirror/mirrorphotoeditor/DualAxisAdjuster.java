/*
 * Drives two filter setters from one progress: a(...) goes 0 to 1 and b(...) goes -1 to 1, so
 * progress 50 sets 0.5 and 0.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.h;

class DualAxisAdjuster extends AdjusterBase {
  DualAxisAdjuster(final FilterApplier owner) {
    super(owner);
  }
  @Override
  public void applyProgress(int progress) {
    ((h) getFilter()).a(interpolateFloat(progress, 0f, 1.0f));
    ((h) getFilter()).b(interpolateFloat(progress, -1.0f, 1.0f));
  }
}
