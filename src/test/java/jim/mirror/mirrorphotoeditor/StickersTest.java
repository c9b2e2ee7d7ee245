/*
 * Drives the sticker screen under Robolectric and checks its effects by reading pixels. Each test
 * starts from fixed static EditorState values: a generated 300×300 photo, default text, a font
 * path and red text colour. Tests press a button, check which screen it starts for a result, build
 * that screen from the same intent, act on it and feed its result code back. Picks travel between
 * screens through the static EditorState fields, not through result intents. The tests then
 * compare what the sticker view or the image frame draws before and after.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Stickers and text over the edited picture: sticker folders, text stickers with fonts, tag rows,
 * and the save that hands the result to the vignette screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {

	StickerActivity activity;

	@Before
	public void open() {
		// The fields are static and tests change them (the text test writes defaultText and
		// fontPath), so they are reset before every test and before the activity reads them.
		EditorState.editedBitmap = TestSupport.photo(300, 300);
		EditorState.defaultText = "Add Text";
		EditorState.fontPath = "fontfile/0.ttf";
		EditorState.textColor = Color.RED;
		// setup() takes the screen through create, start, resume and visible; idle then runs
		// anything those steps posted to the main looper.
		activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
		TestSupport.idle();
	}

	/** Clicks the button and returns the screen it opens for a result, built as the app builds it. */
	private <T extends Activity> T open(int buttonId, Class<T> screen, int requestCode) {
		activity.findViewById(buttonId).performClick();
		// This takes the recorded start off the queue, so a second call sees the next one; if the
		// click started nothing it is null and the next line throws.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		// Building from the started intent gives the picker exactly the extras the sticker screen
		// sent.
		return Robolectric.buildActivity(screen, started.intent).setup().get();
	}

	/**
	 * The picker must already have finished. Only its result code is passed back, with no data,
	 * and the intent names the picker's class so it matches the request started for result.
	 */
	private void handBack(Activity picker) {
		assertTrue(picker.isFinishing());
		shadowOf(activity).receiveResult(new Intent(activity, picker.getClass()), shadowOf(picker).getResultCode(), null);
	}

	/**
	 * Counts exact ARGB matches only, so anti-aliased edge pixels of nearby shades are not
	 * counted; a 300×300 bitmap takes 90000 comparisons.
	 */
	private static int count(Bitmap bitmap, int color) {
		int n = 0;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				n += bitmap.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void pickedStickerIsDrawnOnThePhoto() throws Exception {
		Bitmap before = TestSupport.draw(activity.stickerView);
		StickerGridActivity grid = open(R.id.btnSticker, StickerGridActivity.class, 100);
		GridView gridView = grid.stickerGrid;
		assertEquals(grid.getAssets().list("sticker/sticker1").length, gridView.getAdapter().getCount());
		// The grid starts on folder sticker1, one cell per asset file; this button switches the
		// adapter to sticker2.
		grid.findViewById(R.id.btn_sticker2).performClick();
		String[] names = grid.getAssets().list("sticker/sticker2");
		assertEquals(names.length, gridView.getAdapter().getCount());
		TestSupport.idle();
		final ImageView cell = (ImageView) gridView.getChildAt(0).findViewById(R.id.grid_item);
		// Universal Image Loader reads assets://sticker/sticker2/... on its own threads.
		TestSupport.idleUntil(() -> cell.getDrawable() instanceof BitmapDrawable);

		// Position 1 picks the second asset name, which the screen stores as a path in
		// EditorState.stickerPath.
		gridView.performItemClick(gridView.getChildAt(1), 1, 1);
		assertEquals("sticker/sticker2/" + names[1], EditorState.stickerPath);
		handBack(grid);
		Bitmap after = TestSupport.draw(activity.stickerView);
		int w = after.getWidth(), h = after.getHeight();
		// The centre must change and the pixel at (2,2) must not, so the sticker lands in the
		// middle without repainting the whole photo.
		assertNotEquals(before.getPixel(w / 2, h / 2), after.getPixel(w / 2, h / 2));
		assertEquals(before.getPixel(2, 2), after.getPixel(2, 2));
	}

	@Test
	public void typedTextIsDrawnInPickedFontAndColour() {
		Bitmap before = TestSupport.draw(activity.stickerView);
		EditTextActivity edit = open(R.id.btnText, EditTextActivity.class, 200);
		((EditText) edit.findViewById(R.id.edit_text)).setText("Hi there");
		GridView fonts = (GridView) edit.findViewById(R.id.grid_font);
		assertEquals(EditorState.fontList.size(), fonts.getAdapter().getCount());
		// A null view is enough; the click picks font 3 by position in EditorState.fontList.
		fonts.performItemClick(null, 3, 3);
		edit.findViewById(R.id.btn_done).performClick();
		assertEquals("Hi there", EditorState.defaultText);
		assertEquals("fontfile/" + EditorState.fontList.get(3), EditorState.fontPath);
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		handBack(edit);
		// Every photo pixel has blue 0x40, so pure Color.RED never occurs before text is added;
		// over 50 exact red pixels afterwards means the text was painted in the chosen colour.
		assertEquals(0, count(before, Color.RED));
		assertTrue(count(TestSupport.draw(activity.stickerView), Color.RED) > 50);
	}

	@Test
	public void emptyTextKeepsDefaultAndBackAddsNothing() {
		// Done with an empty field keeps "Add Text" and still reports RESULT_OK. This first result
		// is never fed back.
		EditTextActivity edit = open(R.id.btnText, EditTextActivity.class, 200);
		edit.findViewById(R.id.btn_done).performClick();
		assertEquals("Add Text", EditorState.defaultText);
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

		Bitmap before = TestSupport.draw(activity.stickerView);
		edit = open(R.id.btnText, EditTextActivity.class, 200);
		// Back reports RESULT_CANCELED, and sameAs proves the sticker view draws nothing new after
		// the result is handed back.
		edit.findViewById(R.id.btn_back).performClick();
		handBack(edit);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
		assertTrue(TestSupport.draw(activity.stickerView).sameAs(before));
	}

	/**
	 * The popup must open on the tag button and close on Done, whatever text was typed.
	 */
	private void addTag(String text) {
		activity.findViewById(R.id.btnTag).performClick();
		assertTrue(activity.textPopup.isShowing());
		activity.textInput.setText(text);
		activity.doneView.performClick();
		assertFalse(activity.textPopup.isShowing());
	}

	@Test
	public void tagRowIsAddedDraggedAndDeleted() {
		int children = activity.imageFrame.getChildCount();
		// Empty text adds no row to the frame.
		addTag("");
		assertEquals(children, activity.imageFrame.getChildCount());
		addTag("Hello");
		assertEquals(children + 1, activity.imageFrame.getChildCount());
		// The new row is appended last, at index children.
		View row = activity.imageFrame.getChildAt(children);
		assertEquals("Hello", ((TextView) row.findViewById(R.id.add_text)).getText().toString());

		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 40, 0));
		// The expected 40 is the move's y, not its 35-pixel offset from the down point at y=5.
		assertEquals(40, ((FrameLayout.LayoutParams) row.getLayoutParams()).topMargin);

		View delete = row.findViewById(R.id.btn_del);
		delete.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete this TAG?", shadowOf(dialog).getMessage().toString());
		// The negative button only dismisses, so the row stays visible; the positive one hides it
		// as GONE without removing it from the frame.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertEquals(View.VISIBLE, row.getVisibility());
		delete.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals(View.GONE, row.getVisibility());
	}

	@Test
	public void saveCapturesFrameWithoutSelectionAndOpensVignette() {
		addTag("Tag");
		View delete = activity.imageFrame.getChildAt(activity.imageFrame.getChildCount() - 1).findViewById(R.id.btn_del);
		// The path is set directly and OK is fed back without running the grid, so the screen adds
		// whatever EditorState.stickerPath names.
		EditorState.stickerPath = "sticker/sticker1/1.png";
		activity.findViewById(R.id.btnSticker).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
		Bitmap shown = TestSupport.draw(activity.imageFrame);
		// Left edge of the sticker's bounds in frame coordinates, at half height; white there
		// means the selection frame is drawn.
		int frameX = activity.stickerView.getLeft() + activity.stickerDrawable.getBounds().left;
		int frameY = activity.stickerView.getTop() + activity.stickerView.getHeight() / 2;
		assertEquals(Color.WHITE, shown.getPixel(frameX, frameY));

		activity.findViewById(R.id.btnSave).performClick();
		// Saving hides each tag row's delete button and drops the sticker selection frame before
		// capturing the frame.
		assertEquals(View.GONE, delete.getVisibility());
		Bitmap saved = EditorState.editedBitmap;
		assertEquals(activity.imageFrame.getWidth(), saved.getWidth());
		assertEquals(activity.imageFrame.getHeight(), saved.getHeight());
		assertNotEquals(Color.WHITE, saved.getPixel(frameX, frameY));
		// The capture matches what the frame draws after the save, and is handed on as
		// EditorState.editedBitmap before the vignette screen starts and this screen finishes.
		assertTrue(saved.sameAs(TestSupport.draw(activity.imageFrame)));
		assertEquals(VignettActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
