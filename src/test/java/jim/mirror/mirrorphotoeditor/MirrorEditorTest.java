/*
 * Drives MirrorActivity under Robolectric on a 320x640dp screen. Each test puts a 200x200 photo in
 * OptionsActivity.photoBitmap before the build, then presses the tabs and list rows a user would.
 * Every action is followed by TestSupport.idle before anything is read. Results come from drawing
 * the lay_main canvas into a bitmap and sampling pixels, mostly the red byte with a tolerance.
 * Static state set by the app, such as EffectPickerAdapter.currentFragment and
 * EditorState.editedBitmap, is read directly.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The mirror editor: its 14 mirrors, linked zoom, shapes, ratios, frames, back and save, used
 * through the screen's own tabs and lists, read back from the drawn canvas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h640dp")
public class MirrorEditorTest {

	MirrorActivity activity;
	View canvas;

	@Before
	public void open() {
		// The photo goes into the static before the build, so it is in place while setup() takes
		// the activity through create, start and resume.
		OptionsActivity.photoBitmap = TestSupport.photo(200, 200);
		activity = Robolectric.buildActivity(MirrorActivity.class).setup().get();
		canvas = activity.findViewById(R.id.lay_main);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		TestSupport.idle();
	}

	/** Taps the item at pos of a list, as a user would after scrolling to it. */
	View tap(int list, int pos) {
		RecyclerView r = (RecyclerView) activity.findViewById(list);
		// findViewHolderForAdapterPosition returns null for a row that is not bound, so the list
		// is scrolled and idled first; without that, itemView would throw a NullPointerException
		// for far positions such as 13 in the mirror list.
		r.scrollToPosition(pos);
		TestSupport.idle();
		View item = r.findViewHolderForAdapterPosition(pos).itemView;
		View icon = item.findViewById(R.id.iconView);
		(icon.getVisibility() == View.VISIBLE ? icon : item).performClick();
		TestSupport.idle();
		return item;
	}

	static int red(int pixel) {
		// For example 0xffc86432 shifts to 0xffc8 and masks to 0xc8, a red of 200; alpha, green
		// and blue are dropped.
		return (pixel >> 16) & 0xff;
	}

	/** Row y of the picture reads the same from either end (a left-right mirror). */
	static void assertMirrored(Bitmap b, int y) {
		// Every tenth column of the left half is paired with its twin counted from the right edge,
		// within 8 of red: in a 320-wide bitmap x=0 pairs with 319 and x=150 with 169, and the
		// loop stops below 160.
		for (int x = 0; x < b.getWidth() / 2; x += 10) {
			assertEquals(red(b.getPixel(x, y)), red(b.getPixel(b.getWidth() - 1 - x, y)), 8);
		}
	}

	static MotionEvent touch(long t, int action, float y, float... xs) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = y;
			coords[i].pressure = 1;
		}
		return MotionEvent.obtain(t, t, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Two fingers around (cx, cy) moving from span `from` to span `to`. */
	static void pinch(View v, float cx, float cy, float from, float to) {
		long t = SystemClock.uptimeMillis();
		// Pointer index 1 is shifted into the action bits, so POINTER_DOWN and POINTER_UP refer to
		// the second finger rather than the first.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		v.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, cy, cx - from / 2));
		v.dispatchTouchEvent(touch(t += 10, MotionEvent.ACTION_POINTER_DOWN | second, cy, cx - from / 2, cx + from / 2));
		// Eight moves change the span linearly: with from=180 and to=300, step 4 gives s=240 and
		// fingers at cx-120 and cx+120.
		for (int i = 1; i <= 8; i++) {
			float s = from + (to - from) * i / 8;
			v.dispatchTouchEvent(touch(t += 10, MotionEvent.ACTION_MOVE, cy, cx - s / 2, cx + s / 2));
		}
		v.dispatchTouchEvent(touch(t += 10, MotionEvent.ACTION_POINTER_UP | second, cy, cx - to / 2, cx + to / 2));
		v.dispatchTouchEvent(touch(t + 10, MotionEvent.ACTION_UP, cy, cx - to / 2));
	}

	@Test
	public void mirrorListSwapsTheFourteenMirrors() {
		Bitmap first = TestSupport.draw(canvas);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.displayF_Fragment) instanceof MirrorCollage1Fragment);
		assertMirrored(first, 160);
		assertTrue(red(first.getPixel(150, 160)) > red(first.getPixel(10, 160)) + 150);

		// Collecting classes proves that each of the 14 positions shows a distinct fragment type,
		// not merely that some fragment is present.
		Set<Class<?>> shown = new HashSet<>();
		for (int pos = 0; pos < 14; pos++) {
			tap(R.id.res_recyclerview_Mirror, pos);
			Object fragment = activity.getFragmentManager().findFragmentById(R.id.displayF_Fragment);
			assertSame(fragment, MirrorActivity.presetListener);
			shown.add(fragment.getClass());
			// Cancelling an effect hands the photo back, and the mirror keeps its layout.
			Bitmap before = TestSupport.draw(canvas);
			click(R.id.lay_effect);
			click(R.id.img_cancel);
			// sameAs requires identical size and pixels, and the message names the fragment class
			// so a failure says which mirror broke.
			assertTrue(fragment.getClass().getSimpleName(), TestSupport.draw(canvas).sameAs(before));
			click(R.id.lay_mirror);
			if (pos == 4) {
				// Mirror 5 joins the photo and its flip in each half: both halves read as mirrors.
				Bitmap joined = TestSupport.draw(canvas);
				assertMirrored(joined, 40);
				assertMirrored(joined, 280);
			}
		}
		assertEquals(14, shown.size());
	}

	@Test
	public void pinchAndPanOnOneHalfShowOnTheOther() {
		MirrorCollage1Fragment mirror = (MirrorCollage1Fragment) EffectPickerAdapter.currentFragment;
		int before = TestSupport.draw(canvas).getPixel(100, 160);
		// The span grows from 180 to 300 around (80, 160) on the left view only; the right view
		// must follow with an equal image matrix.
		pinch(mirror.leftView, 80, 160, 180, 300);
		assertTrue(mirror.leftView.saveScale > 1.3f);
		assertEquals(mirror.leftView.getImageMatrix(), mirror.rightView.getImageMatrix());
		Bitmap zoomed = TestSupport.draw(canvas);
		assertNotEquals(before, zoomed.getPixel(100, 160));
		assertMirrored(zoomed, 160);

		long t = SystemClock.uptimeMillis();
		mirror.leftView.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 160, 80));
		// A one-finger drag of 40 pixels to the left pans the zoomed image; red at (100, 160) must
		// rise by over 10, and both halves must still mirror.
		mirror.leftView.dispatchTouchEvent(touch(t + 10, MotionEvent.ACTION_MOVE, 160, 40));
		mirror.leftView.dispatchTouchEvent(touch(t + 20, MotionEvent.ACTION_UP, 160, 40));
		Bitmap panned = TestSupport.draw(canvas);
		assertTrue(red(panned.getPixel(100, 160)) > red(zoomed.getPixel(100, 160)) + 10);
		assertMirrored(panned, 160);
	}

	@Test
	public void zoomStaysBetweenMinAndMaxScale() {
		MirrorCollage1Fragment mirror = (MirrorCollage1Fragment) EffectPickerAdapter.currentFragment;
		// Pinching in from a 300 span must clamp at minScale, and a huge spread to 3000 must clamp
		// at maxScale, on the left view and the linked right view alike.
		pinch(mirror.leftView, 80, 160, 300, 180);
		assertEquals(mirror.leftView.minScale, mirror.leftView.saveScale, 0.001f);
		pinch(mirror.leftView, 80, 160, 180, 3000);
		assertEquals(mirror.leftView.maxScale, mirror.leftView.saveScale, 0.001f);
		assertEquals(mirror.leftView.maxScale, mirror.rightView.saveScale, 0.001f);
	}

	@Test
	public void shapeTabSquaresTheCanvasShowsTheShapeAndTakesFilters() {
		click(R.id.lay_ratio);
		tap(R.id.res_recyclerview_Ratio, 3);
		click(R.id.lay_shape);
		// Ratio position 3 is 3:2, which sets height 213 in the ratio test; opening the shape tab
		// overrides it to a 320x320 square.
		assertEquals(320, canvas.getHeight());
		assertTrue(activity.findViewById(R.id.up_shape).isShown());

		int photo = TestSupport.draw(canvas).getPixel(100, 160);
		tap(R.id.res_recyclerview_Shape, 3);
		assertEquals(56, ((RecyclerView) activity.findViewById(R.id.res_recyclerview_Shape)).getAdapter().getItemCount());
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.displayF_Fragment) instanceof MirrorCollage2ShapeFragment);
		// Shape 4 lies under the half-clear overlay mirror_3d_2.
		int overlay = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mirror_3d_2).getPixel(48, 48);
		Bitmap shown = TestSupport.draw(canvas);
		// The green byte of the shown pixel must be the average of the photo and the overlay
		// within 3: a photo green of 100 under an overlay green of 200 would read 150.
		assertEquals(((photo >> 8 & 0xff) + (overlay >> 8 & 0xff)) / 2, shown.getPixel(100, 160) >> 8 & 0xff, 3);

		// A brightness change now reaches the shape too.
		SeekBar seek = (SeekBar) activity.findViewById(R.id.seek_Brightness);
		seek.setProgress(100);
		// setProgress alone never calls onStopTrackingTouch, so the registered listener is called
		// directly, as a finger lift would.
		shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
		TestSupport.idle();
		assertTrue(red(TestSupport.draw(canvas).getPixel(100, 160)) > red(shown.getPixel(100, 160)) + 20);

		click(R.id.lay_ratio);
		// While a shape is shown the ratio tab is refused with a toast and its panel stays hidden;
		// after the mirror tab it opens again.
		assertEquals(activity.getString(R.string.not_wRatio), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.findViewById(R.id.up_ratio).isShown());
		click(R.id.lay_mirror);
		click(R.id.lay_ratio);
		assertTrue(activity.findViewById(R.id.up_ratio).isShown());
	}

	@Test
	public void ratioListSizesTheCanvasInStepOrder() {
		click(R.id.lay_ratio);
		String[] labels = { "1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7" };
		int[][] sizes = { { 320, 320 }, { 320, 160 }, { 320, 640 }, { 320, 213 }, { 320, 480 }, { 320, 240 },
				{ 320, 426 }, { 320, 400 }, { 320, 448 } };
		for (int pos = 0; pos < 9; pos++) {
			View item = tap(R.id.res_recyclerview_Ratio, pos);
			assertEquals(labels[pos], ((TextView) item.findViewById(R.id.labelView)).getText().toString());
			ViewGroup.LayoutParams lp = canvas.getLayoutParams();
			assertEquals(labels[pos], sizes[pos][0], lp.width);
			assertEquals(labels[pos], sizes[pos][1], lp.height);
		}
	}

	@Test
	public void frameTabShowsKeepsAndHidesTheBorder() {
		int border2 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.border_2).getPixel(0, 0);
		// Border_2's top-left pixel is what frame item 3 must draw at column 2 of the middle row,
		// and frame item 0 must bring back the plain pixel.
		int plain = TestSupport.draw(canvas).getPixel(2, 160);
		click(R.id.lay_frame);
		tap(R.id.res_recyclerview_Frame, 3);
		assertEquals(border2, TestSupport.draw(canvas).getPixel(2, 160));
		tap(R.id.res_recyclerview_Frame, 0);
		assertEquals(plain, TestSupport.draw(canvas).getPixel(2, 160));

		tap(R.id.res_recyclerview_Frame, 3);
		// Okay keeps the frame through a tab switch; cancel afterwards still removes it and hides
		// the frame panel.
		click(R.id.img_okayF);
		click(R.id.lay_mirror);
		click(R.id.lay_frame);
		assertEquals(border2, TestSupport.draw(canvas).getPixel(2, 160));
		click(R.id.img_cancelF);
		assertEquals(plain, TestSupport.draw(canvas).getPixel(2, 160));
		assertFalse(activity.findViewById(R.id.up_frame).isShown());
	}

	@Test
	public void backClosesThePanelFirstAndDeleteLeaves() {
		assertTrue(activity.findViewById(R.id.up_mirror).isShown());
		activity.onBackPressed();
		// The first back only hides the open mirror panel; the second finishes the activity.
		assertFalse(activity.findViewById(R.id.up_mirror).isShown());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		open();
		click(R.id.lay_frame);
		click(R.id.img_delete);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saveHandsTheDrawnCanvasToStickers() {
		// Choosing a shape squares the canvas, which is why the saved bitmap must be 320x320.
		click(R.id.lay_shape);
		tap(R.id.res_recyclerview_Shape, 0);
		click(R.id.lay_frame);
		tap(R.id.res_recyclerview_Frame, 3);
		Bitmap drawn = TestSupport.draw(canvas);
		click(R.id.img_save);
		assertEquals(StickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		Bitmap saved = EditorState.editedBitmap;
		assertEquals(320, saved.getWidth());
		assertEquals(320, saved.getHeight());
		// The points cover the frame edge, the centre and an inner spot, each of which must be
		// pixel-exact between the drawn canvas and the saved bitmap.
		for (int[] p : new int[][] { { 2, 160 }, { 100, 160 }, { 160, 100 }, { 300, 300 } }) {
			assertEquals(drawn.getPixel(p[0], p[1]), saved.getPixel(p[0], p[1]));
		}
	}
}
