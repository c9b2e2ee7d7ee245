package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ViewAnimator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * What the tests share: a varied photo, writing it to a file, drawing a view, running the main
 * looper until background work has reported, and the phone's view flipper and media store.
 */
final class TestSupport {

	private TestSupport() {
	}

	/** A photo whose red grows to the right and green downwards, so flips, crops and filters show. */
	static Bitmap photo(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Colour channels are 255 * x / width, multiplied before dividing. With width 200,
				// x = 100 gives red 127. Blue stays 0x40 and alpha 0xff.
				bitmap.setPixel(x, y, 0xff000000 | (255 * x / width) << 16 | (255 * y / height) << 8 | 0x40);
			}
		}
		return bitmap;
	}

	static File write(Bitmap bitmap, File file) throws Exception {
		// The file must name a parent folder. mkdirs creates folders that don't exist yet, such as
		// MirrorCollage.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Only names ending in .png are written as PNG; all others become JPEG at quality 100,
			// which can still shift pixels slightly.
			bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	/** The view as it is drawn on screen. */
	static Bitmap draw(View view) {
		// The view must be laid out first, because a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (background tasks run on real threads). */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 20 seconds and fails with "timed out".
		long end = System.currentTimeMillis() + 20000;
		// Runs whatever is already posted before the first check, so a condition that already
		// holds costs no sleep.
		idle();
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Gives the background threads time to post their results to the main looper.
			Thread.sleep(20);
			idle();
		}
	}

	/**
	 * Lets the framework's own ViewAnimator code run, as on a phone: Robolectric's stand-in for it
	 * does not wrap the shown index when a first child is added, so it would show the second picture.
	 * robolectric.properties registers it for every run.
	 */
	@Implements(ViewAnimator.class)
	public static class PhoneViewAnimator extends ShadowViewGroup {
	}

	/** Stands in for the phone's media store: serves the rows whose mime type the query asks for, and records what is deleted. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Each row is { data path, bucket display name, mime type }. The lists are static, so they
		 * outlast a test unless it clears them.
		 */
		static final List<String[]> rows = new ArrayList<>();
		static final List<String> deleted = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			List<String> columns = Arrays.asList(MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
			for (String[] row : rows) {
				// The selection is ignored, and every argument counts as a mime type. args must
				// not be null.
				if (Arrays.asList(args).contains(row[2])) {
					// The projection must be exactly DATA and BUCKET_DISPLAY_NAME, in either
					// order. Any other column gives index -1, and a longer projection does not fit
					// the two-value row.
					cursor.addRow(new Object[] { row[columns.indexOf(projection[0])], row[columns.indexOf(projection[1])] });
				}
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// Records the uri, the selection and only the first argument, so args must hold at
			// least one. Always reports one row deleted.
			deleted.add(uri + " " + selection + " " + args[0]);
			return 1;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
