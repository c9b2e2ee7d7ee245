/*
 * Binds one GPU filter to the adjuster that converts a 0–100 slider progress into that filter's
 * parameters. The constructor tests the filter's concrete type against a fixed list of instanceof
 * checks and keeps the first adjuster that matches, wiring it to this applier and the filter. Each
 * later applyProgress call forwards to that adjuster, which casts the filter back to the matched
 * type and sets its parameters. Filters of a type outside the list get no adjuster, so progress
 * changes leave them untouched.
 */
package jim.mirror.mirrorphotoeditor;

import jp.co.cyberagent.android.gpuimage.ac;
import jp.co.cyberagent.android.gpuimage.ad;
import jp.co.cyberagent.android.gpuimage.af;
import jp.co.cyberagent.android.gpuimage.ai;
import jp.co.cyberagent.android.gpuimage.aj;
import jp.co.cyberagent.android.gpuimage.ak;
import jp.co.cyberagent.android.gpuimage.an;
import jp.co.cyberagent.android.gpuimage.aq;
import jp.co.cyberagent.android.gpuimage.ar;
import jp.co.cyberagent.android.gpuimage.as;
import jp.co.cyberagent.android.gpuimage.at;
import jp.co.cyberagent.android.gpuimage.au;
import jp.co.cyberagent.android.gpuimage.ba;
import jp.co.cyberagent.android.gpuimage.bb;
import jp.co.cyberagent.android.gpuimage.bc;
import jp.co.cyberagent.android.gpuimage.bf;
import jp.co.cyberagent.android.gpuimage.bg;
import jp.co.cyberagent.android.gpuimage.bh;
import jp.co.cyberagent.android.gpuimage.bm;
import jp.co.cyberagent.android.gpuimage.br;
import jp.co.cyberagent.android.gpuimage.bs;
import jp.co.cyberagent.android.gpuimage.e;
import jp.co.cyberagent.android.gpuimage.f;
import jp.co.cyberagent.android.gpuimage.g;
import jp.co.cyberagent.android.gpuimage.h;
import jp.co.cyberagent.android.gpuimage.j;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.n;
import jp.co.cyberagent.android.gpuimage.p;
import jp.co.cyberagent.android.gpuimage.q;
import jp.co.cyberagent.android.gpuimage.r;
import jp.co.cyberagent.android.gpuimage.t;

public class FilterApplier {
  /**
   * Set once in the constructor; null when no branch matched the filter's type.
   */
  private final AdjusterBase adjuster;
  public FilterApplier(t filter) {
    // Order matters: instanceof also matches subclasses, so if one listed type extends another,
    // whichever test comes first decides the adjuster.
    if (filter instanceof bc) {
      this.adjuster = new SymmetricRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof bb) {
      this.adjuster = new SecondZeroToTwoAdjuster(this).setFilter(filter);
    } else if (filter instanceof m) {
      // For example, an m filter gets ScaleAdjuster, so progress 25 sets its a(...) to 0.5 within
      // 0–2.
      this.adjuster = new ScaleAdjuster(this).setFilter(filter);
    } else if (filter instanceof ac) {
      this.adjuster = new ThreeRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof g) {
      this.adjuster = new GFilterAdjuster(this).setFilter(filter);
    } else if (filter instanceof bf) {
      this.adjuster = new ZeroToFiveAdjuster(this).setFilter(filter);
    } else if (filter instanceof q) {
      this.adjuster = new ShortRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof e) {
      this.adjuster = new FiveRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof ak) {
      // AngleAdjuster spreads progress over 0–360, so progress 25 gives 90.
      this.adjuster = new AngleAdjuster(this).setFilter(filter);
    } else if (filter instanceof at) {
      this.adjuster = new IntStepAdjuster(this).setFilter(filter);
    } else if (filter instanceof as) {
      this.adjuster = new PercentRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof ba) {
      this.adjuster = new ZeroToTwoAdjuster(this).setFilter(filter);
    } else if (filter instanceof r) {
      // SignedRangeAdjuster is centred: progress 50 gives 0 within -10 to 10.
      this.adjuster = new SignedRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof aj) {
      // PairedUnitAdjuster sets b(...) and a(...) to the same 0–1 value.
      this.adjuster = new PairedUnitAdjuster(this).setFilter(filter);
    } else if (filter instanceof aq) {
      this.adjuster = new FifthUnitRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof ar) {
      this.adjuster = new SecondUnitRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof au) {
      this.adjuster = new ThirdUnitRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof bs) {
      this.adjuster = new ColorTemperatureAdjuster(this).setFilter(filter);
    } else if (filter instanceof br) {
      this.adjuster = new FourthUnitRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof p) {
      this.adjuster = new PFilterAdjuster(this).setFilter(filter);
    } else if (filter instanceof ad) {
      this.adjuster = new AdFilterAdjuster(this).setFilter(filter);
    } else if (filter instanceof n) {
      this.adjuster = new FineDualAdjuster(this).setFilter(filter);
    } else if (filter instanceof h) {
      this.adjuster = new DualAxisAdjuster(this).setFilter(filter);
    } else if (filter instanceof af) {
      this.adjuster = new UnitRangeAdjuster(this).setFilter(filter);
    } else if (filter instanceof ai) {
      this.adjuster = new PairedOffsetAdjuster(this).setFilter(filter);
    } else if (filter instanceof bg) {
      this.adjuster = new UnitRangeBlendAdjuster(this).setFilter(filter);
    } else if (filter instanceof bh) {
      this.adjuster = new ZeroToTwoBlendAdjuster(this).setFilter(filter);
    } else if (filter instanceof j) {
      this.adjuster = new JFilterAdjuster(this).setFilter(filter);
    } else if (filter instanceof an) {
      // VectorAdjuster varies only the middle of three arguments, fixing the others at 0 and 1.
      this.adjuster = new VectorAdjuster(this).setFilter(filter);
    } else if (filter instanceof f) {
      this.adjuster = new FFilterAdjuster(this).setFilter(filter);
    } else if (filter instanceof bm) {
      this.adjuster = new RotationAdjuster(this).setFilter(filter);
    } else {
      // Unmatched types end here, and so does a null filter, since instanceof is false for null.
      this.adjuster = null;
    }
  }
  /**
   * Progress is expected in 0–100; values outside it extrapolate past the adjuster's range because
   * the helpers do not clamp. Without an adjuster the call does nothing.
   */
  public void applyProgress(int progress) {
    if (adjuster != null) {
      adjuster.applyProgress(progress);
    }
  }
}
