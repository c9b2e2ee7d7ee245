/*
 * Base for adjusters that map a 0–100 progress onto filter parameters; subclasses implement
 * applyProgress with these helpers on the filter given to setFilter.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.t;

abstract class AdjusterBase {
  final FilterApplier owner;
  AdjusterBase(final FilterApplier owner) {
    this.owner = owner;
  }
  private t filter;
  public abstract void applyProgress(int progress);
  protected float interpolateFloat(int progress, float start, float end) {
    return start + (end - start) * progress / 100.0f;
  }
  protected int interpolateInt(int progress, int start, int end) {
    // Integer division truncates, e.g. progress 33 from 0 to 10 gives 330/100 = 3.
    return start + (end - start) * progress / 100;
  }
  public AdjusterBase setFilter(t filter) {
    this.filter = filter;
    return this;
  }
  public t getFilter() {
    return filter;
  }
}
