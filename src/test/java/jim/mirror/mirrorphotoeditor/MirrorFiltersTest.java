/*
 * Drives the Effect and Edit tabs of MirrorActivity over a 40x40 photo and reads the bitmap shown
 * in the first mirror's left half. Effects show MirrorActivity.progressBar while they work, so
 * tests wait until it is GONE. Sliders get real touch events so the bar's own handling sets the
 * progress, and blur waits for its dialog to close. Okay and cancel are checked by identity: okay
 * makes the preview bitmap the accepted OptionsActivity.photoBitmap, and cancel hands back the
 * very photo instance. The last test drives FilterApplier on a standalone GPUImage.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.ad;
import jp.co.cyberagent.android.gpuimage.ak;
import jp.co.cyberagent.android.gpuimage.g;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.t;

/**
 * The mirror editor's filters: the Effect tab's thumbnails, the Edit tab's lights, textures and
 * sliders, their okay and cancel buttons, and FilterApplier's mapping of progress onto each filter.
 */
@RunWith(RobolectricTestRunner.class)
public class MirrorFiltersTest {

	/**
	 * Kept so assertSame can prove that cancel returns this exact instance, not an equal copy.
	 */
	private Bitmap photo;
	private MirrorActivity activity;

	@Before
	public void open() {
		photo = TestSupport.photo(40, 40);
		OptionsActivity.photoBitmap = photo;
		// Both statics are cleared before the build, so every test starts with no shape fragment
		// or shape listener recorded.
		ShapeAdapter.currentFragment = null;
		MirrorActivity.shapeListener = null;
		activity = Robolectric.buildActivity(MirrorActivity.class).setup().get();
		TestSupport.idle();
	}

	/** The bitmap the shown mirror fragment's left half displays. */
	private static Bitmap shown() {
		// The cast holds because none of these tests picks a mirror other than the one shown at
		// start.
		MirrorCollage1Fragment fragment = (MirrorCollage1Fragment) EffectPickerAdapter.currentFragment;
		return ((BitmapDrawable) fragment.leftView.getDrawable()).getBitmap();
	}

	private void tab(int id) {
		activity.findViewById(id).performClick();
		TestSupport.idle();
	}

	/** Taps item n of a list. */
	private void tapItem(int recyclerId, int n) {
		// Unlike MirrorEditorTest.tap there is no idle after the click, so a caller can see the
		// progress bar before the effect finishes, as the first test does.
		TestSupport.idle();
		RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
		list.scrollToPosition(n);
		TestSupport.idle();
		((EffectViewHolder) list.findViewHolderForAdapterPosition(n)).iconView.performClick();
	}

	/** A finger put down at the fraction of the bar's width and lifted there. */
	private void drag(int seekId, float fraction) {
		TestSupport.idle();
		SeekBar bar = (SeekBar) activity.findViewById(seekId);
		long t = SystemClock.uptimeMillis();
		// DOWN and UP land at the same point 10 ms apart; fraction 1 is the right end of the bar,
		// 0 the left end and 0.5 its middle.
		float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void effectThumbnailReachesFragmentsAndOkayKeepsIt() throws Exception {
		tab(R.id.lay_shape);
		tapItem(R.id.res_recyclerview_Shape, 0);
		tab(R.id.lay_effect);
		tapItem(R.id.res_recyclerview_Effect, 1); // invert
		assertEquals(View.VISIBLE, MirrorActivity.progressBar.getVisibility());
		// The bar must be visible right after the tap, and the result is read only once it turns
		// GONE.
		TestSupport.idleUntil(() -> MirrorActivity.progressBar.getVisibility() == View.GONE);
		Bitmap result = shown();
		// Invert flips each colour byte: rgb 0x204060 must become 0xdfbf9f; alpha is masked off on
		// both sides.
		assertEquals(0xffffff - (photo.getPixel(30, 10) & 0xffffff), result.getPixel(30, 10) & 0xffffff);
		MirrorCollage1ShapeFragment shape = (MirrorCollage1ShapeFragment) ShapeAdapter.currentFragment;
		// The same result instance must reach the shape fragment's left image and the preview, and
		// okay then promotes it to the accepted photo.
		assertSame(result, ((BitmapDrawable) shape.leftImage.getDrawable()).getBitmap());
		assertSame(result, MirrorActivity.previewBitmap);
		activity.findViewById(R.id.img_okay).performClick();
		assertSame(result, OptionsActivity.photoBitmap);
		assertEquals(View.GONE, activity.findViewById(R.id.up_effect).getVisibility());
	}

	@Test
	public void effectCancelRestoresPhotoAndOkayWithNoNewEffectKeepsIt() throws Exception {
		activity.findViewById(R.id.img_okay).performClick();
		assertSame(photo, OptionsActivity.photoBitmap);
		tab(R.id.lay_effect);
		tapItem(R.id.res_recyclerview_Effect, 7); // greyscale
		TestSupport.idleUntil(() -> MirrorActivity.progressBar.getVisibility() == View.GONE);
		int grey = shown().getPixel(30, 10);
		assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
		activity.findViewById(R.id.img_cancel).performClick();
		// Cancel puts the original instance back on screen and in the static; reopening the tab
		// and pressing okay then keeps it.
		assertSame(photo, shown());
		assertSame(photo, OptionsActivity.photoBitmap);
		tab(R.id.lay_effect);
		activity.findViewById(R.id.img_okay).performClick();
		assertSame(photo, OptionsActivity.photoBitmap);
	}

	@Test
	public void lookupEffectKeepsEachColour() throws Exception {
		tab(R.id.lay_effect);
		tapItem(R.id.res_recyclerview_Effect, 15); // lookup table
		TestSupport.idleUntil(() -> MirrorActivity.progressBar.getVisibility() == View.GONE);
		Bitmap result = shown();
		for (int[] p : new int[][] { { 0, 0 }, { 39, 0 }, { 0, 39 }, { 39, 39 }, { 20, 10 } }) {
			int before = photo.getPixel(p[0], p[1]), after = result.getPixel(p[0], p[1]);
			// Shifts 0, 8 and 16 compare blue, green and red within 3 at the four corners and one
			// inner pixel; alpha is not checked.
			for (int shift = 0; shift <= 16; shift += 8) {
				assertTrue(Math.abs((before >> shift & 255) - (after >> shift & 255)) <= 3);
			}
		}
	}

	@Test
	public void effectStartsFromAcceptedPhoto() throws Exception {
		tab(R.id.lay_edit);
		tapItem(R.id.res_recyclerview_Edit, 0);
		tapItem(R.id.res_recyclerview_Light, 2);
		activity.findViewById(R.id.img_okayEdit).performClick();
		// Captured after okay, so the invert must start from this edited photo and not from the
		// original.
		Bitmap accepted = OptionsActivity.photoBitmap;
		tab(R.id.lay_effect);
		tapItem(R.id.res_recyclerview_Effect, 1); // invert
		TestSupport.idleUntil(() -> MirrorActivity.progressBar.getVisibility() == View.GONE);
		assertEquals(0xffffff - (accepted.getPixel(30, 10) & 0xffffff), shown().getPixel(30, 10) & 0xffffff);
	}

	@Test
	public void lightBlendsOverlayAndOkayKeepsIt() {
		tab(R.id.lay_edit);
		tapItem(R.id.res_recyclerview_Edit, 0);
		// Edit row 0 opens the light list, and row 2 in it blends an overlay; the preview must be
		// the bitmap on screen.
		tapItem(R.id.res_recyclerview_Light, 2);
		assertNotEquals(photo.getPixel(5, 5), shown().getPixel(5, 5));
		assertSame(shown(), MirrorActivity.previewBitmap);
		activity.findViewById(R.id.img_okayEdit).performClick();
		assertSame(shown(), OptionsActivity.photoBitmap);
		assertEquals(View.GONE, activity.findViewById(R.id.res_vault).getVisibility());
	}

	@Test
	public void textureBlendsAndCancelRestores() {
		tab(R.id.lay_edit);
		tapItem(R.id.res_recyclerview_Edit, 1);
		// Edit row 1 fills the same res_recyclerview_Light list with textures, and row 0 is the
		// first texture.
		tapItem(R.id.res_recyclerview_Light, 0);
		assertNotEquals(photo.getPixel(5, 5), shown().getPixel(5, 5));
		activity.findViewById(R.id.img_cancelEdit).performClick();
		assertSame(photo, shown());
		assertSame(photo, OptionsActivity.photoBitmap);
	}

	/** Brightness, warmth, contrast and saturation, each taken to an end of its slider. */
	@Test
	public void slidersFilterWhenFingerLiftsAndOkayKeeps() {
		tab(R.id.lay_edit);
		tapItem(R.id.res_recyclerview_Edit, 2);
		drag(R.id.seek_Brightness, 1f);
		assertEquals(0xffffffff, shown().getPixel(10, 30));
		tapItem(R.id.res_recyclerview_Edit, 3);
		// Warmth at the middle must leave red above green and green above blue.
		drag(R.id.seek_Warmth, 0.5f);
		int warm = shown().getPixel(10, 30);
		assertTrue(Color.red(warm) > Color.green(warm) && Color.green(warm) > Color.blue(warm));
		tapItem(R.id.res_recyclerview_Edit, 4);
		// Contrast at 0 must give mid grey 0xff808080, and saturation at 0 must give equal
		// channels.
		drag(R.id.seek_Contract, 0f);
		assertEquals(0xff808080, shown().getPixel(10, 30));
		tapItem(R.id.res_recyclerview_Edit, 5);
		drag(R.id.seek_Saturation, 0f);
		int grey = shown().getPixel(30, 10);
		assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
		activity.findViewById(R.id.img_okaySeek).performClick();
		assertSame(shown(), OptionsActivity.photoBitmap);
		assertEquals(View.GONE, activity.findViewById(R.id.up_bightness).getVisibility());
	}

	/** Tint has no adjuster in FilterApplier, so every slider position gives the same fixed tint. */
	@Test
	public void tintIsFixedAndCancelSeekRestores() {
		tab(R.id.lay_edit);
		tapItem(R.id.res_recyclerview_Edit, 6);
		drag(R.id.seek_tinit, 0.1f);
		int low = shown().getPixel(20, 20);
		// The second drag must reproduce the first pixel exactly while still differing from the
		// photo.
		drag(R.id.seek_tinit, 0.9f);
		assertEquals(low, shown().getPixel(20, 20));
		assertNotEquals(photo.getPixel(20, 20), low);
		activity.findViewById(R.id.img_cancelSeek).performClick();
		assertSame(photo, shown());
	}

	@Test
	public void blurRunsBehindDialog() throws Exception {
		tab(R.id.lay_edit);
		tapItem(R.id.res_recyclerview_Edit, 7);
		drag(R.id.seek_Bulr, 1f);
		// The dialog must be showing right after the drag, and the result is read only after it
		// closes.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TestSupport.idleUntil(() -> !dialog.isShowing());
		assertNotEquals(photo.getPixel(0, 0), shown().getPixel(0, 0));
		assertSame(shown(), MirrorActivity.previewBitmap);
	}

	/** Progress 0..100 lands on each adjuster's own range: a few filters at their ends and middle. */
	@Test
	public void filterApplierMapsProgressOntoRanges() {
		assertEquals(0xff000000, filtered(new g(), 0));
		assertEquals(photo.getPixel(10, 30), filtered(new g(), 50));
		assertEquals(0xff808080, filtered(new m(), 0));
		assertEquals(photo.getPixel(10, 30), filtered(new ak(), 100)); // 360 degrees
		assertNotEquals(photo.getPixel(10, 30), filtered(new ak(), 50));
		assertEquals(photo.getPixel(10, 30), filtered(new ad(), 0)); // blur size 0
	}

	/** Pixel (10, 30) of the photo through the filter set the way the app sets it. */
	private int filtered(t filter, int progress) {
		// Each call builds its own GPUImage; the filter is set, the progress is applied through
		// FilterApplier and gpuImage.a() is called, in that order, before the photo is rendered.
		GPUImage gpuImage = new GPUImage(activity);
		gpuImage.setFilter(filter);
		new FilterApplier(filter).applyProgress(progress);
		gpuImage.a();
		return gpuImage.getBitmapWithFilterApplied(photo).getPixel(10, 30);
	}
}
