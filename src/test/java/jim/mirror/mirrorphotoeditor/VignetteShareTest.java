/*
 * Drives the vignette screen and the share screen under Robolectric. Each test starts from a
 * generated 200×200 photo and a green static selectedColor, draws the vignette view through
 * shown(), and compares colour sums at chosen pixels. Saving finishes on other threads, so tests
 * poll with idleUntil until the next screen has started. They then decode the written JPEG and
 * compare it within a tolerance. One test chains the sticker screen's save into the vignette
 * screen to check that the picture's shape survives both saves.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The last steps: the vignette over the edited picture (sliders, drag, colour), saving it as a
 * JPEG, and sharing the saved file.
 */
@RunWith(RobolectricTestRunner.class)
public class VignetteShareTest {

	VignettActivity activity;

	@Before
	public void open() {
		// Set before building the screen, so the vignette is drawn over this photo.
		EditorState.editedBitmap = TestSupport.photo(200, 200);
		// As an earlier vignette screen may have left it.
		VignettActivity.selectedColor = Color.GREEN;
		activity = Robolectric.buildActivity(VignettActivity.class).setup().get();
		TestSupport.idle();
	}

	/**
	 * setProgress from code still calls the seek bar's change listener, which is how the screen
	 * hears the new value.
	 */
	private void slide(int seekId, int progress) {
		((SeekBar) activity.findViewById(seekId)).setProgress(progress);
	}

	/**
	 * Brightness measure from 0 (black) to 765 (white), ignoring alpha.
	 */
	private static int sum(int color) {
		return Color.red(color) + Color.green(color) + Color.blue(color);
	}

	private Bitmap shown() {
		return TestSupport.draw(activity.vignetteView);
	}

	@Test
	public void slidersShadeTheEdgesAndDragMovesTheCentre() {
		Bitmap plain = shown();
		int w = plain.getWidth(), h = plain.getHeight();
		slide(R.id.seek_intensity, 100);
		Bitmap dark = shown();
		// Full intensity darkens the corner by more than 100 in sum, while the centre stays
		// exactly as the photo.
		assertTrue(sum(dark.getPixel(w - 3, h - 3)) < sum(plain.getPixel(w - 3, h - 3)) - 100);
		assertEquals(plain.getPixel(w / 2, h / 2), dark.getPixel(w / 2, h / 2));
		// With half feather a point a fifth of the way out is still clear; full feather shades it.
		assertEquals(plain.getPixel(w / 2 + w / 10, h / 2), dark.getPixel(w / 2 + w / 10, h / 2));
		slide(R.id.seek_feather, 100);
		assertTrue(sum(shown().getPixel(w / 2 + w / 10, h / 2)) < sum(plain.getPixel(w / 2 + w / 10, h / 2)));
		slide(R.id.seek_feather, 50);
		slide(R.id.seek_intensity, 0);
		// At intensity 0 the corner gets lighter than the photo by over 100, not just less dark.
		assertTrue(sum(shown().getPixel(2, 2)) > sum(plain.getPixel(2, 2)) + 100);

		slide(R.id.seek_intensity, 100);
		// Sampled a tenth of the way in from the left edge before the drag, for comparison
		// afterwards.
		int left = shown().getPixel(w / 10, h / 2);
		long t = SystemClock.uptimeMillis();
		View view = activity.vignetteView;
		// The drag goes from the centre to the left edge in two moves before lifting, so the
		// vignette centre follows the finger.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2, h / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w / 4, h / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 0, h / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 0, h / 2, 0));
		Bitmap moved = shown();
		// With the centre moved left, the left sample gets brighter and a point near the right
		// edge gets darker than before the drag.
		assertTrue(sum(moved.getPixel(w / 10, h / 2)) > sum(left));
		assertTrue(sum(moved.getPixel(w - 3, h / 2)) < sum(dark.getPixel(w - 3, h / 2)));
	}

	/** Opens the colour picker, taps the swatch of that colour, and presses the button. */
	private void pick(int color, int button) {
		// The dialog's view is the row of swatches; each swatch's tag holds its colour, and the ==
		// unboxes it to compare with the int.
		activity.findViewById(R.id.btn_color).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup swatches = (ViewGroup) shadowOf(dialog).getView();
		for (int i = 0; i < swatches.getChildCount(); i++) {
			if ((Integer) swatches.getChildAt(i).getTag() == color) {
				swatches.getChildAt(i).performClick();
			}
		}
		dialog.getButton(button).performClick();
		TestSupport.idle();
		// Either button must close the dialog once the looper has run.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void pickedColourShowsAndCancelKeepsIt() {
		slide(R.id.seek_intensity, 100);
		int black = shown().getPixel(2, 2);
		// Cancel after tapping blue leaves the corner as it was, so a tap alone does not change
		// the shown colour.
		pick(Color.BLUE, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(black, shown().getPixel(2, 2));
		pick(Color.RED, DialogInterface.BUTTON_POSITIVE);
		// OK stores the pick in the static selectedColor, which is why @Before resets it.
		assertEquals(Color.RED, VignettActivity.selectedColor);
		int red = shown().getPixel(2, 2);
		// A mostly red corner: red above 200, green and blue below 60.
		assertTrue(Color.red(red) > 200 && Color.green(red) < 60 && Color.blue(red) < 60);
		pick(Color.BLUE, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(red, shown().getPixel(2, 2));
	}

	@Test
	public void saveWritesJpegAndOpensShare() throws Exception {
		slide(R.id.seek_intensity, 100);
		Bitmap expected = shown();
		activity.findViewById(R.id.btn_save).performClick();
		// The progress dialog shows at once, before the background save has finished.
		assertTrue(activity.progressDialog.isShowing());
		TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareImageActivity.class.getName(), next.getComponent().getClassName());
		File file = new File(next.getStringExtra("uri"));
		// The file goes into MirrorCollage under external storage, and its path is passed to the
		// share screen as the "uri" extra.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "MirrorCollage"), file.getParentFile());
		assertTrue(file.getName().endsWith(".jpg"));
		Bitmap saved = BitmapFactory.decodeFile(file.getPath());
		assertEquals(expected.getWidth(), saved.getWidth());
		assertEquals(expected.getHeight(), saved.getHeight());
		for (int[] p : new int[][] { { 2, 2 }, { saved.getWidth() / 2, saved.getHeight() / 2 }, { saved.getWidth() - 3, 10 } }) {
			// JPEG is lossy, so sampled pixels only need colour sums within 24 of the drawn view.
			assertTrue(Math.abs(sum(expected.getPixel(p[0], p[1])) - sum(saved.getPixel(p[0], p[1]))) < 24);
		}
		// The saved path is also inserted into the media store.
		assertEquals(file.getPath(), shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
				.getContentValues().getAsString(MediaStore.Images.Media.DATA));
		assertFalse(activity.progressDialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void stickerAndVignetteSavesKeepThePictureShape() throws Exception {
		// A square and a 3:2 picture, so a shape change would show.
		for (Bitmap picture : new Bitmap[] { TestSupport.photo(320, 320), TestSupport.photo(480, 320) }) {
			EditorState.editedBitmap = picture;
			StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class).setup().get();
			TestSupport.idle();
			stickers.findViewById(R.id.btnSave).performClick();
			// The vignette screen is built from the intent the sticker save started.
			activity = Robolectric.buildActivity(VignettActivity.class, shadowOf(stickers).getNextStartedActivity()).setup().get();
			TestSupport.idle();
			activity.findViewById(R.id.btn_save).performClick();
			TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
			Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getNextStartedActivity().getStringExtra("uri"));
			int w = saved.getWidth(), h = saved.getHeight();
			// Cross-multiplied aspect check, with a tolerance of the picture's width. For example,
			// 480×320 saved at 240×160 gives 480·160 = 320·240 = 76800, and a height off by one
			// pixel shifts the left side by 480.
			assertEquals(picture.getWidth() * h, picture.getHeight() * w, picture.getWidth());
			for (int[] p : new int[][] { { 0, 0 }, { w - 1, 0 }, { 0, h - 1 }, { w - 1, h - 1 } }) {
				// Each saved corner is scaled back to picture coordinates: for w=240 on a 480-wide
				// picture, x=239 maps to 239·480/240 = 478.
				int expected = picture.getPixel(p[0] * picture.getWidth() / w, p[1] * picture.getHeight() / h);
				assertTrue(Math.abs(sum(expected) - sum(saved.getPixel(p[0], p[1]))) < 24);
			}
		}
	}

	@Test
	public void shareShowsPictureSquareAndSendsItThroughChooser() throws Exception {
		// A 120×90 JPEG is written where saves go, so the share screen gets a real file.
		File file = TestSupport.write(TestSupport.photo(120, 90), new File(Environment.getExternalStorageDirectory(), "MirrorCollage/Image-1.jpg"));
		ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class,
				new Intent(activity, ShareImageActivity.class).putExtra("uri", file.getAbsolutePath())).setup().get();
		TestSupport.idle();
		View frame = share.findViewById(R.id.frame_share);
		assertTrue(frame.getWidth() > 0);
		// The frame is laid out square, while the bitmap it shows keeps its own 120×90 size.
		assertEquals(frame.getWidth(), frame.getHeight());
		Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.img_share)).getDrawable()).getBitmap();
		assertEquals(120, shown.getWidth());
		assertEquals(90, shown.getHeight());

		share.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		// Sharing goes through a chooser wrapping a SEND of type image/jpeg, with a file URI
		// stream and permission to read it.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
	}
}
