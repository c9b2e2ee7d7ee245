/*
 * Drives the photo filter screen under Robolectric and checks, by sampling pixels, what each
 * control does to the preview. The helpers open the screen with a picture placed in a static
 * field, tap list items by adapter position and drag sliders with synthetic touch gestures. Each
 * helper then idles, so queued work finishes before the next step. Tests compare the preview's
 * drawn centre pixel before and after each action. The last tests send the result back to the
 * shape editor or the collage and read the bitmap that arrives there.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The filter screen: effect, light and texture lists, the sliders, accept, revert and reset, and
 * the result handed back to the shape editor or the collage.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterScreenTest {

	/** The screen as the collage opens it ("Scrap"), showing the given picture. */
	private static ImageFilterActivity open(Bitmap picture) {
		// The picture goes into the static field before the activity is built, so it is already
		// there when setup runs the screen's creation.
		ScrapbookActivity.selectedBitmap = picture;
		ImageFilterActivity a = Robolectric.buildActivity(ImageFilterActivity.class,
				new Intent().putExtra("img", "Scrap")).setup().get();
		TestSupport.idle();
		return a;
	}

	/** Item pos of the list with the given id, scrolled into sight. */
	private static View item(Activity a, int listId, int pos) {
		RecyclerView list = (RecyclerView) a.findViewById(listId);
		// Scrolling first makes the holder at pos exist. findViewHolderForAdapterPosition gives
		// null for an item that has not been laid out, and the cast and field read would then
		// throw.
		list.scrollToPosition(pos);
		TestSupport.idle();
		return ((EffectViewHolder) list.findViewHolderForAdapterPosition(pos)).iconView;
	}

	private static void tap(Activity a, int listId, int pos) {
		item(a, listId, pos).performClick();
		TestSupport.idle();
	}

	/** Drags the slider with the given id from its left end to the given share of its width. */
	private static void slide(Activity a, int id, float share) {
		SeekBar bar = (SeekBar) a.findViewById(id);
		// The drag starts at x 0 and ends at width × share, so share 1 reaches the right edge and
		// 0 stays at the left end.
		drag(bar, 0, bar.getWidth() * share);
	}

	/** Takes the slider's thumb where it rests and moves it a step to the right. */
	private static void nudge(Activity a, int id) {
		SeekBar bar = (SeekBar) a.findViewById(id);
		// The track is the width between the two paddings, and the thumb sits at left padding +
		// track × progress / max. With width 200, paddings of 10 and progress 50 of 100, the track
		// is 180 and the thumb is at 100; the drag then ends at 103.6.
		float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
		float x = bar.getPaddingLeft() + track * bar.getProgress() / bar.getMax();
		drag(bar, x, x + track / 50);
	}

	private static void drag(SeekBar bar, float from, float to) {
		long t = SystemClock.uptimeMillis();
		float y = bar.getHeight() / 2f;
		// DOWN, MOVE and UP at the bar's vertical middle, 10 ms apart, so the SeekBar sees one
		// complete gesture; the last argument is the meta state.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, y, 0));
		TestSupport.idle();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		TestSupport.idle();
	}

	/** The centre pixel of a view as drawn. */
	private static int centre(View v) {
		Bitmap b = TestSupport.draw(v);
		// Half the width and half the height pick the middle pixel; for a 40×30 picture that is
		// (20, 15).
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private static int preview(Activity a) {
		return centre(a.findViewById(R.id.image_filter));
	}

	@Test
	public void effectThumbnailFiltersThePreviewBehindTheProgressBar() throws Exception {
		ImageFilterActivity a = open(TestSupport.photo(40, 30));
		int before = preview(a);
		// Edit position 0 shows the effects panel and fills the Light list with 25 effect
		// thumbnails.
		tap(a, R.id.res_recyclerview_Edit, 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.res_vault).getVisibility());
		RecyclerView effects = (RecyclerView) a.findViewById(R.id.res_recyclerview_Light);
		assertEquals(25, effects.getAdapter().getItemCount());
		View bar = a.findViewById(R.id.progressBar);
		// This click skips the idle that tap adds, so the progress bar can be seen while the
		// effect is still being applied.
		item(a, R.id.res_recyclerview_Light, 1).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		// The bar hiding again marks the moment the filtered preview is in place.
		TestSupport.idleUntil(() -> bar.getVisibility() == View.GONE);
		// effect 2 inverts the colours
		int shown = preview(a);
		// Inverting maps each channel c to 255 − c, with 2 allowed for rounding; a red of 200
		// before must read between 53 and 57 after.
		assertEquals(255 - Color.red(before), Color.red(shown), 2);
		assertEquals(255 - Color.blue(before), Color.blue(shown), 2);
	}

	@Test
	public void lightsAndTexturesBlendOverThePhoto() {
		ImageFilterActivity a = open(TestSupport.photo(40, 30));
		int before = preview(a);
		tap(a, R.id.res_recyclerview_Edit, 1);
		RecyclerView list = (RecyclerView) a.findViewById(R.id.res_recyclerview_Light);
		// Edit positions 1 and 2 swap the adapter of the same Light list, to lights here and to
		// textures further down.
		assertTrue(list.getAdapter() instanceof OverlayAdapter);
		tap(a, R.id.res_recyclerview_Light, 0);
		int light = preview(a);
		assertNotEquals(before, light);
		// Cancel on the effect panel brings the preview back to the picture from before the light.
		click(a, R.id.img_cancelEffect);
		assertEquals(before, preview(a));
		tap(a, R.id.res_recyclerview_Edit, 2);
		assertTrue(list.getAdapter() instanceof TextureAdapter);
		tap(a, R.id.res_recyclerview_Light, 0);
		assertNotEquals(before, preview(a));
		// The texture result differs from both the photo and the light, so the cancelled light is
		// not still underneath it.
		assertNotEquals(light, preview(a));
	}

	@Test
	public void slidersFilterTheSourceNotTheLastPreview() {
		ImageFilterActivity a = open(TestSupport.photo(40, 30));
		int before = preview(a);
		// brightness, contrast and saturation rest at their neutral middle: a nudge barely changes the photo
		int[] neutral = { 3, R.id.seek_Brightness, 5, R.id.seek_Contract, 6, R.id.seek_Saturation };
		for (int i = 0; i < neutral.length; i += 2) {
			tap(a, R.id.res_recyclerview_Edit, neutral[i]);
			nudge(a, neutral[i + 1]);
			for (int shift = 0; shift <= 16; shift += 8) {
				// Shifts 0, 8 and 16 pick the blue, green and red bytes; each may move at most 16.
				// For 0xFF8040C0, shift 8 gives 0x40.
				assertEquals("slider " + i, before >> shift & 255, preview(a) >> shift & 255, 16);
			}
		}
		// items and bars are parallel: Edit positions 3 to 7 open the brightness, warmth,
		// contrast, saturation and tint sliders in that order.
		int[] items = { 3, 4, 5, 6, 7 };
		int[] bars = { R.id.seek_Brightness, R.id.seek_Warmth, R.id.seek_Contract, R.id.seek_Saturation, R.id.seek_tinit };
		for (int i = 0; i < items.length; i++) {
			tap(a, R.id.res_recyclerview_Edit, items[i]);
			assertTrue(a.findViewById(bars[i]).isShown());
			slide(a, bars[i], 1f);
			assertNotEquals("slider " + i, before, preview(a));
		}
		// brightness full turns the photo white; saturation then starts from the photo, not from white
		tap(a, R.id.res_recyclerview_Edit, 3);
		slide(a, R.id.seek_Brightness, 1f);
		// The exact match means full brightness drives every channel to 255.
		assertEquals(Color.WHITE, preview(a));
		tap(a, R.id.res_recyclerview_Edit, 6);
		slide(a, R.id.seek_Saturation, 0f);
		int grey = preview(a);
		// Saturation at 0 greys the pixel, so red and blue agree within 1. The result not being
		// white shows the slider worked on the source photo rather than the whitened preview.
		assertEquals(Color.red(grey), Color.blue(grey), 1);
		assertNotEquals(Color.WHITE, grey);
		// Cancel on the slider panel discards both slider changes and shows the picture as it was
		// opened.
		click(a, R.id.img_cancelSeek);
		assertEquals(before, preview(a));
	}

	@Test
	public void blurRunsBehindItsProgressDialog() throws Exception {
		// black left half, white right half: blur greys the edge in the middle
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// Columns 0 to 19 are black and 20 to 39 white, so the centre pixel (20, 15) lies on the
		// edge where a blur mixes the two.
		picture.eraseColor(Color.BLACK);
		for (int x = 20; x < 40; x++)
			for (int y = 0; y < 30; y++)
				picture.setPixel(x, y, Color.WHITE);
		ImageFilterActivity a = open(picture);
		tap(a, R.id.res_recyclerview_Edit, 8);
		assertTrue(a.findViewById(R.id.seek_Bulr).isShown());
		slide(a, R.id.seek_Bulr, 1f);
		// Releasing the blur slider shows a ProgressDialog; the test waits until it is dismissed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		TestSupport.idleUntil(() -> !dialog.isShowing());
		int red = Color.red(preview(a));
		// Unblurred, the centre pixel would be white (255); a value strictly between 60 and 200
		// shows it was mixed with the black half.
		assertTrue("red " + red, red > 60 && red < 200);
	}

	@Test
	public void okayMakesThePreviewTheNewSourceAndResetShowsTheEntryPicture() {
		ImageFilterActivity a = open(TestSupport.photo(40, 30));
		int before = preview(a);
		tap(a, R.id.res_recyclerview_Edit, 3);
		// 0.6 of the width leaves room, so the same drag on the accepted picture can brighten it
		// further.
		slide(a, R.id.seek_Brightness, 0.6f);
		int once = preview(a);
		// Okay hides the brightness panel and keeps the preview as the source for later edits.
		click(a, R.id.img_okaySeek);
		assertEquals(View.GONE, a.findViewById(R.id.up_bightness).getVisibility());
		assertEquals(once, preview(a));
		tap(a, R.id.res_recyclerview_Edit, 3);
		slide(a, R.id.seek_Brightness, 0.6f);
		// A higher blue than once shows the second drag started from the accepted picture, not
		// from the entry photo.
		assertTrue(Color.blue(preview(a)) > Color.blue(once));
		click(a, R.id.img_cancelSeek);
		// Cancel now goes back to the accepted picture rather than the entry photo.
		assertEquals(once, preview(a));
		tap(a, R.id.res_recyclerview_Edit, 1);
		tap(a, R.id.res_recyclerview_Light, 0);
		click(a, R.id.img_okayEffect);
		assertEquals(View.GONE, a.findViewById(R.id.res_vault).getVisibility());
		assertNotEquals(once, preview(a));
		// Reset throws away both accepted steps and shows the entry picture.
		click(a, R.id.btn_delete);
		assertEquals(before, preview(a));
	}

	@Test
	public void effectsStartFromTheAcceptedPicture() throws Exception {
		ImageFilterActivity a = open(TestSupport.photo(40, 30));
		tap(a, R.id.res_recyclerview_Edit, 3);
		slide(a, R.id.seek_Brightness, 1f);
		click(a, R.id.img_okaySeek);
		tap(a, R.id.res_recyclerview_Edit, 0);
		tap(a, R.id.res_recyclerview_Light, 1);
		View bar = a.findViewById(R.id.progressBar);
		TestSupport.idleUntil(() -> bar.getVisibility() == View.GONE);
		// the accepted white, inverted
		assertEquals(Color.BLACK, preview(a));
	}

	@Test
	public void okayWithoutAChoiceKeepsThisVisitsPicture() {
		// The first screen is left with brightness moved but not accepted; the second screen must
		// not pick up that change.
		ImageFilterActivity earlier = open(TestSupport.photo(40, 30));
		tap(earlier, R.id.res_recyclerview_Edit, 3);
		slide(earlier, R.id.seek_Brightness, 1f);
		ImageFilterActivity a = open(TestSupport.photo(40, 30));
		int before = preview(a);
		tap(a, R.id.res_recyclerview_Edit, 0);
		// Okay on the effect panel with no effect chosen must leave the preview as this screen
		// opened it.
		click(a, R.id.img_okayEffect);
		assertEquals(before, preview(a));
	}

	/** The screen as the shape editor's filter button opens it, its brightness accepted at full. */
	private static ImageFilterActivity openFromShapeWhitened() {
		// These statics are set before the shape editor is built, so its setup reads them.
		ImagePickerActivity.selectedImages = null;
		OptionsActivity.photoBitmap = TestSupport.photo(40, 30);
		ShapeActivity shape = Robolectric.buildActivity(ShapeActivity.class).setup().get();
		click(shape, R.id.btn_change_filter);
		// The intent the shape editor started is reused to build the filter screen, so the screen
		// gets the same extras.
		Intent next = shadowOf(shape).getNextStartedActivity();
		ImageFilterActivity a = Robolectric.buildActivity(ImageFilterActivity.class, next).setup().get();
		TestSupport.idle();
		tap(a, R.id.res_recyclerview_Edit, 3);
		slide(a, R.id.seek_Brightness, 1f);
		click(a, R.id.img_okaySeek);
		return a;
	}

	@Test
	public void applyHandsTheResultToTheShapeEditor() {
		ImageFilterActivity a = openFromShapeWhitened();
		// Apply finishes the screen, and its result must appear in ShapeActivity's static topView
		// and currentBitmap.
		click(a, R.id.btn_final_);
		assertTrue(a.isFinishing());
		assertEquals(Color.WHITE, centre(ShapeActivity.topView));
		assertEquals(Color.WHITE, ShapeActivity.currentBitmap.getPixel(20, 15));
	}

	@Test
	public void applyAfterResetHandsBackTheEntryPicture() {
		ImageFilterActivity a = openFromShapeWhitened();
		click(a, R.id.btn_delete);
		click(a, R.id.btn_final_);
		// After reset, the handed-back centre pixel matches the entry photo's.
		assertEquals(OptionsActivity.photoBitmap.getPixel(20, 15), ShapeActivity.currentBitmap.getPixel(20, 15));
	}

	@Test
	public void applyHandsTheResultToTheCollagesLastPhoto() throws Exception {
		// A one-photo collage is built first, so ScrapbookActivity.mainFrame holds a photo view
		// for the result to reach.
		File file = TestSupport.write(TestSupport.photo(40, 30), new File(Environment.getExternalStorageDirectory(), "one.png"));
		ImagePickerActivity.selectedImages = new ArrayList<>();
		ImagePickerActivity.selectedImages.add(Uri.fromFile(file));
		Robolectric.buildActivity(ScrapbookActivity.class).setup();
		ImageFilterActivity a = open(TestSupport.photo(40, 30));
		tap(a, R.id.res_recyclerview_Edit, 3);
		slide(a, R.id.seek_Brightness, 1f);
		click(a, R.id.img_okaySeek);
		click(a, R.id.btn_final_);
		assertTrue(a.isFinishing());
		FrameLayout frame = ScrapbookActivity.mainFrame;
		// The frame's last child is the photo that receives the result; its centre pixel must be
		// white.
		EditorControlView last = (EditorControlView) frame.getChildAt(frame.getChildCount() - 1);
		assertEquals(Color.WHITE, last.getImageBitmap().getPixel(20, 15));
	}
}
