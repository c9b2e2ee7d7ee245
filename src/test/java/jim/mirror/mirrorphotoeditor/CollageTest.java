/*
 * Robolectric tests that drive ScrapbookActivity through real touch events and clicks, then check
 * results by reading drawn pixels. open() writes the photos to files, seeds the picker's static
 * list and builds the activity. fingers and send turn offsets from main_frame's centre into
 * multi-pointer MotionEvents, while pixel and at read drawn bitmaps at offsets from their centre.
 * Data passes between screen and test through static fields: ImagePickerActivity.selectedImages,
 * the ScrapbookActivity views and EditorState.editedBitmap.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The collage as the home screen opens it after the picker: a wide 240x80, a tall 80x240 and a
 * 100x100 photo, centred in that order in main_frame. Places are given from its centre: the wide
 * photo alone covers (-100,0).
 */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {

	/**
	 * The activity under test, rebuilt by open() in each test.
	 */
	ScrapbookActivity a;
	FrameLayout main;
	/**
	 * Kept so the collage's pixels can be compared with the source: main (-100,0) is WIDE (20,40),
	 * since the photo spans -120..120 by -40..40.
	 */
	static final Bitmap WIDE = TestSupport.photo(240, 80);

	/**
	 * The list is set before setup() so the new activity finds the three photos, and idling lets
	 * posted layout work run.
	 */
	void open() throws Exception {
		ImagePickerActivity.selectedImages = files(WIDE, TestSupport.photo(80, 240), TestSupport.photo(100, 100));
		a = Robolectric.buildActivity(ScrapbookActivity.class).setup().get();
		TestSupport.idle();
		main = ScrapbookActivity.mainFrame;
	}

	/** The picker's list: plain paths of the photos written to files. */
	static ArrayList<Uri> files(Bitmap... photos) throws Exception {
		ArrayList<Uri> uris = new ArrayList<>();
		for (Bitmap photo : photos) {
			// nanoTime keeps names apart when several photos are written in one call.
			File f = new File(Environment.getExternalStorageDirectory(), "p" + System.nanoTime() + ".png");
			uris.add(Uri.parse(TestSupport.write(photo, f).getPath()));
		}
		return uris;
	}

	/** Fingers down at the first step, moved through the rest, lifted at the last; each step lists x,y per finger in main_frame. */
	void fingers(float[]... steps) {
		// Each step holds two numbers per finger; pointer1 puts index 1 into the action's
		// pointer-index bits for the second finger's down and up.
		int n = steps[0].length / 2, pointer1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		send(MotionEvent.ACTION_DOWN, 1, steps[0]);
		// The second finger goes down after the first and is lifted before it, as a real touch
		// sends them; a tap is a down, a move to the same point and an up.
		if (n == 2) send(MotionEvent.ACTION_POINTER_DOWN | pointer1, 2, steps[0]);
		for (int i = 1; i < steps.length; i++) send(MotionEvent.ACTION_MOVE, n, steps[i]);
		if (n == 2) send(MotionEvent.ACTION_POINTER_UP | pointer1, 2, steps[steps.length - 1]);
		send(MotionEvent.ACTION_UP, 1, steps[steps.length - 1]);
		TestSupport.idle();
	}

	void send(int action, int n, float[] xy) {
		int[] at = new int[2];
		main.getLocationInWindow(at);
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			p[i] = new MotionEvent.PointerProperties();
			p[i].id = i;
			p[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			c[i] = new MotionEvent.PointerCoords();
			// Turns a centre offset into window coordinates: with main at (0,100) in the window
			// and 400x600 in size, (-100,0) becomes (100,400).
			c[i].x = xy[2 * i] + at[0] + main.getWidth() / 2;
			c[i].y = xy[2 * i + 1] + at[1] + main.getHeight() / 2;
			c[i].pressure = 1;
		}
		// One event carrying all n pointers, with zero times, meta state and flags and a
		// touchscreen source.
		MotionEvent e = MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
		// Sent to the activity so it travels through the view tree as a real touch would.
		a.dispatchTouchEvent(e);
		// obtain takes events from a pool, so each is recycled once handled.
		e.recycle();
	}

	void tap(float x, float y) {
		fingers(new float[] { x, y }, new float[] { x, y });
	}

	void click(int id) {
		a.findViewById(id).performClick();
		TestSupport.idle();
	}

	/** Taps the item at the position in the bottom panel's list. */
	void item(int position) {
		RecyclerView list = (RecyclerView) a.findViewById(R.id.res_recyclerview_);
		// The list binds holders only near the visible range, so it scrolls first; otherwise the
		// lookup below could return null.
		list.scrollToPosition(position);
		TestSupport.idle();
		EffectViewHolder h = (EffectViewHolder) list.findViewHolderForAdapterPosition(position);
		(h.iconView.hasOnClickListeners() ? h.iconView : h.itemView).performClick();
		TestSupport.idle();
	}

	int pixel(View v, int x, int y) {
		return at(TestSupport.draw(v), x, y);
	}

	/**
	 * x and y are offsets from the bitmap's centre, found by integer halving.
	 */
	static int at(Bitmap b, int x, int y) {
		return b.getPixel(b.getWidth() / 2 + x, b.getHeight() / 2 + y);
	}

	int resourcePixel(int id) {
		// One pixel of the decoded drawable, compared with what the background or frame view draws
		// at its centre.
		return BitmapFactory.decodeResource(a.getResources(), id).getPixel(32, 32);
	}

	EditorControlView photo(int i) {
		// Children draw in index order, so index 2 is the photo on top.
		return (EditorControlView) main.getChildAt(i);
	}

	@Test
	public void touchSelectsAndRaisesAPhotoAndTheBackgroundDeselects() throws Exception {
		open();
		EditorControlView wide = photo(0);
		assertEquals(WIDE.getPixel(20, 40), pixel(main, -100, 0));
		// Before any touch, no photo shows its controls.
		assertFalse(wide.isControlsVisible() || photo(1).isControlsVisible() || photo(2).isControlsVisible());
		tap(-100, 0);
		assertTrue(wide.isControlsVisible());
		// The touched photo moves to the last child, drawn above the other two.
		assertSame(wide, photo(2));
		assertEquals(View.VISIBLE, a.editDeleteLayout.getVisibility());
		// With controls shown, the photo's left edge at -120 shows this fixed colour instead of
		// WIDE's pixel.
		assertEquals(0xff3f51b5, pixel(main, -120, 0));
		// (-150,-150) lies outside all three photos, none of which reaches past 120 from the
		// centre.
		tap(-150, -150);
		assertFalse(wide.isControlsVisible());
		assertEquals(View.GONE, a.editDeleteLayout.getVisibility());
	}

	@Test
	public void oneFingerDragsAPhoto() throws Exception {
		open();
		// The drag from (-100,0) to (-70,20) moves the photo by (30,20), so the same source pixel
		// now sits at (-70,20).
		fingers(new float[] { -100, 0 }, new float[] { -90, 7 }, new float[] { -70, 20 });
		// photo(2) because touching raised the wide photo to the top.
		EditorControlView wide = photo(2);
		assertEquals(30, wide.getTranslationX(), 0.01);
		assertEquals(20, wide.getTranslationY(), 0.01);
		assertEquals(WIDE.getPixel(20, 40), pixel(main, -70, 20));
	}

	@Test
	public void twoFingersPinchRotateAndPanAPhoto() throws Exception {
		open();
		EditorControlView top = photo(2);
		// Fingers start 60 apart on the 100x100 photo, spread to 120 (scale 2), turn from
		// horizontal to vertical (90 degrees) and then both move 20 right, shifting the focus by
		// 20.
		fingers(new float[] { -30, 0, 30, 0 }, new float[] { -45, 0, 45, 0 }, new float[] { -60, 0, 60, 0 },
				new float[] { 0, -60, 0, 60 }, new float[] { 20, -60, 20, 60 });
		assertEquals(2, top.getScaleX(), 0.01);
		assertEquals(90, top.getRotation(), 0.5);
		float[] centre = { top.getWidth() / 2f, top.getHeight() / 2f };
		// Maps the view's centre through its scale, rotation and translation to find where it now
		// sits in main_frame.
		top.getMatrix().mapPoints(centre);
		assertEquals(main.getWidth() / 2 + 20, top.getLeft() + centre[0], 0.5);
		assertEquals(main.getHeight() / 2, top.getTop() + centre[1], 0.5);
	}

	@Test
	public void flipMirrorsTheSelectedPhoto() throws Exception {
		open();
		tap(-100, 0);
		click(R.id.btn_change_flip);
		// Mirrored, source column 20 is drawn from column 240 - 1 - 20 = 219.
		assertEquals(WIDE.getPixel(219, 40), pixel(main, -100, 0));
	}

	@Test
	public void deleteRemovesTheSelectedPhotoAndFreesRoomInThePicker() throws Exception {
		open();
		// With nothing selected, delete leaves all three photos.
		click(R.id.btn_change_delete);
		assertEquals(3, main.getChildCount());
		tap(-100, 0);
		click(R.id.btn_change_delete);
		assertEquals(2, main.getChildCount());
		// Deleting also drops the photo from the picker's list, and (-100,0) is then transparent.
		assertEquals(2, ImagePickerActivity.selectedImages.size());
		assertEquals(0, pixel(main, -100, 0));
		click(R.id.btn_change_pic);
		// The picker limit follows the photo count: 8 with two photos here, 7 with three below.
		assertEquals(8, shadowOf(a).getNextStartedActivity().getIntExtra("max", 0));
	}

	@Test
	public void filterOpensTheFilterScreenForTheSelectedPhotoAndItsResultReturns() throws Exception {
		open();
		click(R.id.btn_change_filter);
		// Without a selection no filter screen starts.
		assertNull(shadowOf(a).getNextStartedActivity());
		tap(-100, 0);
		click(R.id.btn_change_filter);
		android.content.Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageFilterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Scrap", next.getStringExtra("img"));
		// The selected photo's bitmap goes over in a static field, not in the intent.
		assertEquals(WIDE.getPixel(20, 40), ScrapbookActivity.selectedBitmap.getPixel(20, 40));
		Bitmap red = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		// as the filter screen hands it back
		((BitmapCallback) new ScrapbookActivity()).onBitmapReady(red);
		TestSupport.idle();
		assertEquals(Color.RED, pixel(main, -100, 0));
	}

	@Test
	public void addedPhotosJoinUnselected() throws Exception {
		open();
		tap(-100, 0);
		click(R.id.btn_change_pic);
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(7, pick.intent.getIntExtra("max", 0));
		ImagePickerActivity.selectedImages = files(TestSupport.photo(60, 60), TestSupport.photo(30, 30));
		// Picked photos come back through the static list, not the result intent, which is null.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, null);
		TestSupport.idle();
		assertEquals(5, main.getChildCount());
		// New photos go on top in pick order, so the 30x30 one covers the centre.
		assertEquals(TestSupport.photo(30, 30).getPixel(15, 15), pixel(main, 0, 0));
		// Tapping the centre selects the newest photo rather than the wide one selected before the
		// pick, so delete takes that one away.
		tap(0, 0);
		click(R.id.btn_change_delete);
		assertEquals(4, main.getChildCount());
		// The 60x60 photo, spanning -30..30, now shows its pixel (10,30) at (-20,0).
		assertEquals(TestSupport.photo(60, 60).getPixel(10, 30), pixel(main, -20, 0));
	}

	@Test
	public void backgroundTakesATextureOrAPickedPicture() throws Exception {
		open();
		View back = ScrapbookActivity.backgroundView;
		click(R.id.btn_change_bg);
		// Items 1 and 3 are textures; item 0 opens the picker for one picture.
		item(1);
		assertEquals(resourcePixel(R.drawable.back_8), pixel(back, 0, 0));
		item(3);
		assertEquals(resourcePixel(R.drawable.back_2), pixel(back, 0, 0));
		item(0);
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(1, pick.intent.getIntExtra("max", 0));
		Bitmap blue = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		ImagePickerActivity.selectedImages = files(blue);
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, null);
		// Checked without idling, so the picture is set while the result is handled; the photos
		// stay at three.
		assertEquals(Color.BLUE, pixel(back, 0, 0));
		assertEquals(3, main.getChildCount());
	}

	@Test
	public void frameLaysABorderOverTheCollage() throws Exception {
		open();
		click(R.id.btn_change_frame);
		item(3);
		assertEquals(resourcePixel(R.drawable.border_2), pixel(ScrapbookActivity.frameView, 0, 0));
		item(0);
		// Item 0 removes the frame, leaving a transparent centre.
		assertEquals(0, pixel(ScrapbookActivity.frameView, 0, 0));
	}

	@Test
	public void ratioResizesTheCollageFromItsLaidOutSize() throws Exception {
		open();
		int width = a.frameLayout.getWidth(), height = a.frameLayout.getHeight();
		click(R.id.btn_change_ratio);
		item(3);
		assertEquals(width, a.frameLayout.getWidth());
		// Item 3 keeps the width and sets a 3:2 shape, so 480 wide gives 320 high.
		assertEquals(width * 2 / 3, a.frameLayout.getHeight());
		item(2);
		// Item 2 works from the first laid-out height, not the 3:2 one: the height returns and the
		// width becomes half of it.
		assertEquals(height / 2, a.frameLayout.getWidth());
		assertEquals(height, a.frameLayout.getHeight());
	}

	@Test
	public void panelButtonsToggleAndBackClosesThePanelFirst() throws Exception {
		open();
		View vault = a.findViewById(R.id.res_vault);
		RecyclerView list = (RecyclerView) a.findViewById(R.id.res_recyclerview_);
		click(R.id.btn_change_bg);
		assertEquals(View.VISIBLE, vault.getVisibility());
		// A second tap on the same button hides the panel.
		click(R.id.btn_change_bg);
		assertEquals(View.GONE, vault.getVisibility());
		click(R.id.btn_change_bg);
		click(R.id.btn_change_frame);
		// Back first closes an open panel and keeps the activity.
		a.onBackPressed();
		assertEquals(View.GONE, vault.getVisibility());
		assertFalse(a.isFinishing());
		click(R.id.btn_change_bg);
		click(R.id.btn_change_frame);
		assertEquals(View.VISIBLE, vault.getVisibility());
		// Another panel button switches the list while the panel stays open.
		assertTrue(list.getAdapter() instanceof FrameAdapter);
		a.onBackPressed();
		// The first back closes the panel, the second finishes the activity.
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void saveCapturesTheCollageWithoutControlsForTheStickerScreen() throws Exception {
		open();
		// Selects the wide photo so its controls show before saving.
		tap(-100, 0);
		click(R.id.btn_save);
		Bitmap saved = EditorState.editedBitmap;
		assertEquals(a.frameLayout.getWidth(), saved.getWidth());
		assertEquals(a.frameLayout.getHeight(), saved.getHeight());
		// At -120 the saved image has WIDE's own edge pixel, not the controls' colour, so the
		// controls are left out of the capture.
		assertEquals(WIDE.getPixel(0, 40), at(saved, -120, 0));
		assertEquals(WIDE.getPixel(20, 40), at(saved, -100, 0));
		// The capture is left in EditorState and the sticker screen opens as this one finishes.
		assertEquals(StickerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
}
