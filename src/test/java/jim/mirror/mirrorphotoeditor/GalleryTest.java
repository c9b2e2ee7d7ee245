/*
 * Tests the gallery of saved pictures against real image files written to the MirrorCollage folder
 * in external storage, with a test media provider that records deletions. Each test saves
 * plain-coloured bitmaps with chosen ages. It then opens the gallery through the home screen's
 * button, so the gallery gets that same intent, and inspects the ViewFlipper, whose children carry
 * file paths as tags. Flings are sent as synthetic touch gestures. Deleting and sharing are
 * checked through the files on disk, toasts, the provider's log and the started intents.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The gallery of saved pictures, opened from the home screen over real files in MirrorCollage.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	File folder;
	GalleryActivity gallery;
	ViewFlipper flipper;

	@Before
	public void folder() {
		folder = new File(Environment.getExternalStorageDirectory(), "MirrorCollage");
		TestSupport.MediaProvider.deleted.clear();
		Robolectric.setupContentProvider(TestSupport.MediaProvider.class, "media");
	}

	File save(String name, int colour, long age) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		File file = TestSupport.write(bitmap, new File(folder, name));
		// The modified time is a fixed base minus age minutes, so a larger age is older: age 30 is
		// 29 minutes older than age 1.
		file.setLastModified(1700000000000L - age * 60000);
		return file;
	}

	/** Opens the gallery as the home screen's gallery view button does. */
	void open() {
		OptionsActivity home = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		home.findViewById(R.id.img_gallery_View).performClick();
		// The gallery is started for a result. The same start is also popped from the plain
		// started list, so it does not linger.
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		shadowOf(home).getNextStartedActivity();
		gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
		TestSupport.idle();
		flipper = gallery.findViewById(R.id.view_flipper);
	}

	String shown() {
		return (String) flipper.getCurrentView().getTag();
	}

	int shownColour() {
		View view = flipper.getCurrentView();
		return TestSupport.draw(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}

	void fling(float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		float[] xs = { fromX, (fromX + toX) / 2, toX };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			// Three events 50 ms apart at y 200, the move halfway along. The distance from fromX
			// to toX decides whether the page turns.
			MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], xs[i], 200, 0);
			flipper.dispatchTouchEvent(event);
			event.recycle();
		}
		TestSupport.idle();
	}

	boolean messageShown() {
		return gallery.findViewById(R.id.tv_msg).getVisibility() == View.VISIBLE;
	}

	@Test
	public void savedPicturesShowNewestFirst() throws Exception {
		File oldest = save("a.png", Color.BLUE, 30);
		File newest = save("b.jpg", Color.RED, 1);
		File middle = save("c.jpeg", Color.GREEN, 10);
		// note.txt is not a png, jpg or jpeg, so only the three pictures become flipper children.
		save("note.txt", Color.BLACK, 0);
		open();
		assertFalse(messageShown());
		List<String> tags = new ArrayList<>();
		for (int i = 0; i < flipper.getChildCount(); i++) {
			tags.add((String) flipper.getChildAt(i).getTag());
		}
		// Newest first: b.jpg (age 1), c.jpeg (age 10), a.png (age 30).
		assertArrayEquals(new Object[] { newest.getPath(), middle.getPath(), oldest.getPath() }, tags.toArray());
		int colour = shownColour();
		assertTrue(Color.red(colour) > 240 && Color.green(colour) < 15 && Color.blue(colour) < 15);
	}

	@Test
	public void withNoPicturesTheMessageShows() {
		open();
		assertTrue(messageShown());
		assertEquals(0, flipper.getChildCount());
	}

	@Test
	public void longFlingsTurnPagesShortOnesDoNot() throws Exception {
		File newer = save("b.jpg", Color.RED, 1);
		File older = save("a.png", Color.BLUE, 5);
		open();
		// A 50 px fling leaves the page alone. A 200 px leftward fling goes to the older picture,
		// and 200 px rightward comes back.
		fling(300, 250);
		assertEquals(newer.getPath(), shown());
		fling(300, 100);
		assertEquals(older.getPath(), shown());
		assertEquals(Color.BLUE, shownColour());
		fling(100, 300);
		assertEquals(newer.getPath(), shown());
	}

	@Test
	public void deleteRemovesTheShownFileThenTheMessageShows() throws Exception {
		File newer = save("b.jpg", Color.RED, 1);
		File older = save("a.png", Color.BLUE, 5);
		open();
		gallery.findViewById(R.id.btn_delete).performClick();
		assertFalse(newer.exists());
		assertEquals(1, flipper.getChildCount());
		assertEquals(older.getPath(), shown());
		assertEquals(gallery.getString(R.string.delete), ShadowToast.getTextOfLatestToast());
		// The provider logs the URI, the selection and its argument, joined by spaces; the
		// canonical path names the deleted file.
		assertEquals("content://media/external/file _data=? " + newer.getCanonicalPath(), TestSupport.MediaProvider.deleted.get(0));
		assertFalse(messageShown());

		gallery.findViewById(R.id.btn_delete).performClick();
		assertFalse(older.exists());
		assertEquals(0, flipper.getChildCount());
		// With no children left, the empty message shows.
		assertTrue(messageShown());
	}

	@Test
	public void aSinglePictureIsSharedThenDeleted() throws Exception {
		File file = save("b.jpg", Color.RED, 1);
		open();
		gallery.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

		gallery.findViewById(R.id.btn_delete).performClick();
		assertFalse(file.exists());
		assertTrue(messageShown());
		gallery.findViewById(R.id.btn_share).performClick();
		// Share with no picture left shows the txt_share_no toast instead of opening a chooser.
		assertEquals(gallery.getString(R.string.txt_share_no), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backLeaves() {
		open();
		gallery.findViewById(R.id.img_back).performClick();
		assertTrue(gallery.isFinishing());
	}
}
