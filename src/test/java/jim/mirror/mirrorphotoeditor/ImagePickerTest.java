/*
 * Tests the photo picker over a test media provider. Each provider row gives a file path, a folder
 * name and a MIME type for a real image file written in setUp. The picker's fragment first shows a
 * folder list. Tapping a folder swaps to a grid of its images, and tapping a cell adds its URI to
 * the static selectedImages list and to a strip of chosen photos. The done button returns that
 * list. The "max" extra caps the selection and shows as the count's denominator. Thumbnails load
 * through Glide and are waited for before pixels are sampled.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The photo picker as the home screen opens it, over a media store that lists real image files in
 * two folders.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

	File camera1, camera2;

	@Before
	public void setUp() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		camera1 = TestSupport.write(TestSupport.photo(60, 40), new File(root, "DCIM/camera/a.png"));
		camera2 = TestSupport.write(TestSupport.photo(40, 60), new File(root, "DCIM/Camera/b.jpg"));
		// rows is static, so it is emptied to keep rows from an earlier test out of the folder
		// list.
		TestSupport.MediaProvider.rows.clear();
		// "camera" and "Camera" are one folder once the first letter is upper-cased.
		TestSupport.MediaProvider.rows.add(new String[] { camera1.getPath(), "camera", "image/png" });
		TestSupport.MediaProvider.rows.add(new String[] { camera2.getPath(), "Camera", "image/jpeg" });
		// Five 30×30 PNGs in holiday, giving that folder a count of 5.
		for (int i = 0; i < 5; i++) {
			File file = TestSupport.write(TestSupport.photo(30, 30), new File(root, "holiday/c" + i + ".png"));
			TestSupport.MediaProvider.rows.add(new String[] { file.getPath(), "holiday", "image/png" });
		}
		// Not a PNG or JPEG, so the picker does not ask for it.
		TestSupport.MediaProvider.rows.add(new String[] { new File(root, "holiday/d.gif").getPath(), "holiday", "image/gif" });
		// The provider is registered after the rows are filled, so the picker's query at setup
		// sees all of them.
		Robolectric.setupContentProvider(TestSupport.MediaProvider.class, "media");
	}

	static ImagePickerActivity open(Intent intent) {
		ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
		TestSupport.idle();
		return picker;
	}

	static ImagePickerActivity open(int max) {
		// An explicit intent carrying only max, as the home screen passes it.
		return open(new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class).putExtra("max", max));
	}

	static void openFolder(ImagePickerActivity picker, int position) {
		ListView list = picker.photoFragment.folderList;
		// performItemClick fires the list's item listener as a tap would; the child at position
		// must already be laid out.
		list.performItemClick(list.getChildAt(position), position, 0);
		TestSupport.idle();
	}

	static void tap(ImagePickerActivity picker, int position) {
		GridView grid = picker.photoFragment.imageGrid;
		grid.performItemClick(grid.getChildAt(position), position, 0);
		TestSupport.idle();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static RecyclerView strip(Activity picker) {
		return (RecyclerView) picker.findViewById(R.id.rc_selected_photos);
	}

	/** Idles until the condition holds; TestSupport.idleUntil times out on the looper's clock, which stands still. */
	static boolean loaded(View view, int id) {
		// True once Glide has put its drawable into the ImageView; used as a wait condition.
		return ((ImageView) view.findViewById(id)).getDrawable() instanceof GlideDrawable;
	}

	@Test
	public void collageOpensPickerListingFoldersSortedWithCounts() {
		OptionsActivity home = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		home.findViewById(R.id.img_collage).performClick();
		ImagePickerActivity picker = open(shadowOf(home).getNextStartedActivity());
		// Nothing chosen out of the collage's maximum of 10.
		assertEquals("0/10", text(picker, R.id.txt_count));
		ListView list = picker.photoFragment.folderList;
		// Two rows: camera and Camera merge into Camera with 2, holiday becomes Holiday with 5,
		// and the gif is left out.
		assertEquals(2, list.getChildCount());
		assertEquals("Camera", text(list.getChildAt(0), R.id.grid_text));
		assertEquals("2", text(list.getChildAt(0), R.id.grid_text_count));
		assertEquals("Holiday", text(list.getChildAt(1), R.id.grid_text));
		assertEquals("5", text(list.getChildAt(1), R.id.grid_text_count));
	}

	@Test
	public void imagesWithNoFolderNameAreListedUnderAnEmptyName() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		// The null and empty buckets give files loosenull.png and loose.png; both must land in one
		// empty-named folder, listed first with a count of 2.
		for (String bucket : new String[] { null, "" }) {
			File file = TestSupport.write(TestSupport.photo(30, 30), new File(root, "loose" + bucket + ".png"));
			TestSupport.MediaProvider.rows.add(new String[] { file.getPath(), bucket, "image/png" });
		}
		ListView list = open(10).photoFragment.folderList;
		assertEquals(3, list.getChildCount());
		assertEquals("", text(list.getChildAt(0), R.id.grid_text));
		assertEquals("2", text(list.getChildAt(0), R.id.grid_text_count));
	}

	@Test
	public void folderShowsGlideThumbnailsInSquareCells() throws Exception {
		ImagePickerActivity picker = open(10);
		openFolder(picker, 0);
		GridView grid = picker.photoFragment.imageGrid;
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, picker.photoFragment.folderList.getVisibility());
		TestSupport.idleUntil(() -> grid.getChildCount() == 2 && loaded(grid.getChildAt(0), R.id.thumbnail_image)
				&& loaded(grid.getChildAt(1), R.id.thumbnail_image));
		View cell = grid.getChildAt(0);
		assertTrue(cell instanceof CustomSquareFrameLayout);
		// The square cell layout makes each cell as tall as it is wide.
		assertEquals(cell.getWidth(), cell.getHeight());
		// a.png (60x40, red growing right, green downwards) cropped to its middle square.
		Bitmap shown = TestSupport.draw(cell);
		// w is the last pixel index; samples sit one pixel in from the edges.
		int w = shown.getWidth() - 1;
		assertTrue(Color.red(shown.getPixel(1, 1)) < 80 && Color.green(shown.getPixel(1, 1)) < 30);
		assertTrue(Color.red(shown.getPixel(w - 1, 1)) > 170);
		assertTrue(Color.green(shown.getPixel(1, w - 1)) > 200);
	}

	@Test
	public void tappingImagesFillsTheStripUpToTheLast() throws Exception {
		ImagePickerActivity picker = open(10);
		openFolder(picker, 0);
		tap(picker, 0);
		assertEquals("1/10", text(picker, R.id.txt_count));
		assertEquals(View.GONE, picker.findViewById(R.id.selected_photos_empty).getVisibility());
		// Tapping an image already chosen shows a toast and leaves the count unchanged.
		tap(picker, 0);
		assertEquals(picker.getString(R.string.already_selcted), ShadowToast.getTextOfLatestToast());
		assertEquals("1/10", text(picker, R.id.txt_count));
		tap(picker, 1);
		// Back returns to the folder list so the second folder can be opened, and the selection is
		// kept.
		picker.onBackPressed();
		openFolder(picker, 1);
		for (int i = 0; i < 5; i++) {
			tap(picker, i);
		}
		// 2 from Camera plus 5 from Holiday gives 7.
		assertEquals("7/10", text(picker, R.id.txt_count));
		assertEquals(Uri.parse(camera1.getPath()), ImagePickerActivity.selectedImages.get(0));
		RecyclerView strip = strip(picker);
		View first = strip.getChildAt(0), second = strip.getChildAt(1);
		View last = strip.findViewHolderForAdapterPosition(6).itemView;
		// The seventh item must lie fully inside the strip, and neighbouring items are 5 dp apart.
		assertTrue(last.getLeft() >= 0 && last.getRight() <= strip.getWidth());
		assertEquals(DimensionUtils.dpToPx(picker, 5), second.getLeft() - first.getRight());
	}

	@Test
	public void pickingPastTheMaximumShowsTheLimit() {
		ImagePickerActivity picker = open(1);
		openFolder(picker, 0);
		tap(picker, 0);
		tap(picker, 1);
		// With max 1, the second tap shows the limit message formatted with 1, and the list keeps
		// one URI.
		assertEquals(String.format(picker.getString(R.string.max_count_msg), 1), ShadowToast.getTextOfLatestToast());
		assertEquals("1/1", text(picker, R.id.txt_count));
		assertEquals(1, ImagePickerActivity.selectedImages.size());
	}

	@Test
	public void closeButtonInTheStripRemovesThatPhoto() throws Exception {
		ImagePickerActivity picker = open(10);
		openFolder(picker, 0);
		tap(picker, 0);
		tap(picker, 1);
		RecyclerView strip = strip(picker);
		TestSupport.idleUntil(() -> loaded(strip.getChildAt(0), R.id.selected_photo));
		// a.png's left edge is dark, its right edge red.
		Bitmap shown = TestSupport.draw(strip.getChildAt(0));
		// Samples near the cell's left and right edges must show a.png's dark left and red right.
		assertTrue(Color.red(shown.getPixel(2, 40)) < 80 && Color.red(shown.getPixel(77, 40)) > 170);
		strip.getChildAt(0).findViewById(R.id.iv_close).performClick();
		TestSupport.idle();
		// Removing the first photo leaves only camera2. The empty view stays hidden until the last
		// photo is removed.
		assertEquals(Arrays.asList(Uri.parse(camera2.getPath())), ImagePickerActivity.selectedImages);
		assertEquals("1/10", text(picker, R.id.txt_count));
		assertEquals(1, strip.getChildCount());
		assertEquals(View.GONE, picker.findViewById(R.id.selected_photos_empty).getVisibility());
		strip.getChildAt(0).findViewById(R.id.iv_close).performClick();
		TestSupport.idle();
		assertEquals("0/10", text(picker, R.id.txt_count));
		assertEquals(View.VISIBLE, picker.findViewById(R.id.selected_photos_empty).getVisibility());
	}

	@Test
	public void doneNeedsOnePhotoThenReturnsThem() {
		ImagePickerActivity picker = open(10);
		picker.findViewById(R.id.layout_done).performClick();
		// Done with nothing chosen shows the minimum message with 1 and leaves the screen open.
		assertEquals(String.format(picker.getString(R.string.min_count_msg), 1), ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
		openFolder(picker, 0);
		tap(picker, 1);
		picker.findViewById(R.id.layout_done).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// The result code is RESULT_OK; the chosen URIs are read from the static list, not the
		// result intent.
		assertEquals(Arrays.asList(Uri.parse(camera2.getPath())), ImagePickerActivity.selectedImages);
	}

	@Test
	public void closeAndBackLeaveTheFolderThenTheScreen() {
		ImagePickerActivity picker = open(10);
		View folders = picker.photoFragment.folderList, grid = picker.photoFragment.imageGrid;
		openFolder(picker, 0);
		// Back inside a folder returns to the folder list. The toolbar icon does the same, and on
		// the folder list it finishes the screen.
		picker.onBackPressed();
		assertEquals(View.VISIBLE, folders.getVisibility());
		assertEquals(View.GONE, grid.getVisibility());
		assertFalse(picker.isFinishing());
		openFolder(picker, 1);
		picker.findViewById(R.id.icon_toolbar).performClick();
		assertEquals(View.VISIBLE, folders.getVisibility());
		assertFalse(picker.isFinishing());
		picker.findViewById(R.id.icon_toolbar).performClick();
		assertTrue(picker.isFinishing());
	}
}
