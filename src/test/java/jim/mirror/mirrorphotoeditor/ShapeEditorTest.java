/*
 * Opens ShapeActivity by the path the home screen takes. OptionsActivity receives a fake camera or
 * picker result whose photo file path sits in ImagePickerActivity.selectedImages, and the intent
 * it then starts builds the shape screen. Shape, background and frame entries all come from the
 * one list res_recyclerview_, which each button fills. Results are read from the drawn
 * frameLayout, a 320-pixel square, and compared per channel within 6. Saving is checked through
 * EditorState.editedBitmap and the started sticker activity.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The shape editor as the home screen opens it: the photo masked by a shape, the background
 * behind it, a frame over it and the save to the sticker screen (FilterScreenTest takes the filter
 * screen's round trip from here).
 */
@RunWith(RobolectricTestRunner.class)
public class ShapeEditorTest {

	/** Home screen, Shape, then the camera (request 3) or the picker (request 5) hands back a 200x200 photo. */
	static ShapeActivity open(int source) throws Exception {
		OptionsActivity home = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		home.findViewById(R.id.img_shape).performClick();
		home.findViewById(source).performClick();
		// The request the home screen started is captured so the fake result below can answer it.
		IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		File dir = Environment.getExternalStorageDirectory();
		// The file is named temp.jpg for the camera and pick.png for the picker, and is written to
		// external storage.
		File file = TestSupport.write(TestSupport.photo(200, 200), new File(dir, source == R.id.img_camera ? "temp.jpg" : "pick.png"));
		ArrayList<String> picked = new ArrayList<>();
		picked.add(file.getPath());
		ImagePickerActivity.selectedImages = picked;
		// photoBitmap is nulled so the photo shown must come from the written file, not from a
		// bitmap left by another test.
		OptionsActivity.photoBitmap = null;
		// The result carries a null data intent; the file path is supplied through selectedImages
		// instead.
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
		Intent next = shadowOf(home).getNextStartedActivity();
		// The intent the home screen starts next builds the shape screen, so its extras arrive as
		// the app sent them.
		ShapeActivity shape = Robolectric.buildActivity(ShapeActivity.class, next).setup().get();
		TestSupport.idle();
		return shape;
	}

	/** Opens the list behind the button and taps its item at the position. */
	static void pick(Activity activity, int button, int position) {
		activity.findViewById(button).performClick();
		TestSupport.idle();
		// Every button fills this same list, so the button is clicked first to load the right
		// adapter.
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.res_recyclerview_);
		list.scrollToPosition(position);
		TestSupport.idle();
		((EffectViewHolder) list.findViewHolderForAdapterPosition(position)).iconView.performClick();
		TestSupport.idle();
	}

	static Bitmap canvas(ShapeActivity shape) {
		return TestSupport.draw(shape.frameLayout);
	}

	static void assertColor(int expected, int actual) {
		for (int shift = 0; shift <= 24; shift += 8) {
			// Shifts 0 to 24 cover blue, green, red and alpha, each of which must be within 6; the
			// message shows both colours in hex.
			assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
					Math.abs((expected >>> shift & 0xff) - (actual >>> shift & 0xff)) <= 6);
		}
	}

	@Test
	public void shapeShowsPhotoOnlyInsideIt() throws Exception {
		ShapeActivity shape = open(R.id.img_gallery);
		assertEquals(320, shape.frameLayout.getHeight());
		assertColor(TestSupport.photo(200, 200).getPixel(0, 0), canvas(shape).getPixel(1, 1));

		pick(shape, R.id.btn_shape, 1);
		Bitmap masked = canvas(shape);
		// Shape 1 must clear the corner to alpha 0 but keep the photo inside the shape.
		assertEquals(0, Color.alpha(masked.getPixel(1, 1)));
		// The canvas scales the 200-pixel photo to 320, so each canvas pixel is 0.625 photo
		// pixels: canvas 160 maps to photo 100 and canvas 8 maps to photo 5.
		assertColor(TestSupport.photo(200, 200).getPixel(100, 100), masked.getPixel(160, 160));
		assertColor(TestSupport.photo(200, 200).getPixel(5, 100), masked.getPixel(8, 160));

		// layout_5 is cut away at the middle of the left edge, which layout_1 keeps: the mask follows the new shape
		shape.onFrameSelected("layout_5");
		TestSupport.idle();
		assertEquals(0, Color.alpha(canvas(shape).getPixel(8, 160)));
	}

	@Test
	public void backgroundChoicesShowBehindTheShape() throws Exception {
		ShapeActivity shape = open(R.id.img_camera);
		pick(shape, R.id.btn_shape, 1);

		pick(shape, R.id.btn_change_bg, 3);
		assertColor(Color.rgb(230, 196, 115), canvas(shape).getPixel(1, 1));

		// the photo itself, blurred (the host does not run RenderScript, so only the new bitmap is read)
		shape.onValueChanged(1);
		Bitmap blurred = ((BitmapDrawable) shape.backgroundView.getDrawable()).getBitmap();
		assertNotSame(ShapeActivity.currentBitmap, blurred);
		assertEquals(ShapeActivity.currentBitmap.getWidth(), blurred.getWidth());

		shape.onValueChanged(0);
		// Value 0 must open ImagePickerActivity for one image, and the picked file then becomes
		// the background.
		IntentForResult picker = shadowOf(shape).getNextStartedActivityForResult();
		assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals(1, picker.intent.getIntExtra("max", 0));
		Bitmap plain = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		plain.eraseColor(Color.rgb(20, 200, 90));
		ArrayList<String> picked = new ArrayList<>();
		picked.add(TestSupport.write(plain, new File(Environment.getExternalStorageDirectory(), "bg.png")).getPath());
		ImagePickerActivity.selectedImages = picked;
		shadowOf(shape).receiveResult(picker.intent, Activity.RESULT_OK, null);
		assertColor(Color.rgb(20, 200, 90), canvas(shape).getPixel(1, 1));
	}

	@Test
	public void frameLiesOverThePhotoAndTheBlankEntryClearsIt() throws Exception {
		ShapeActivity shape = open(R.id.img_gallery);
		pick(shape, R.id.btn_change_frame, 4);
		Bitmap framed = canvas(shape);
		// Frame 4 must colour the corner while the photo still shows at the centre.
		assertColor(Color.rgb(179, 87, 36), framed.getPixel(1, 1));
		assertColor(TestSupport.photo(200, 200).getPixel(100, 100), framed.getPixel(160, 160));

		// The frame list is already open, so the row is clicked directly; pick would click the
		// button again, and that closes the list.
		RecyclerView list = (RecyclerView) shape.findViewById(R.id.res_recyclerview_);
		list.scrollToPosition(0);
		TestSupport.idle();
		((EffectViewHolder) list.findViewHolderForAdapterPosition(0)).iconView.performClick();
		assertColor(TestSupport.photo(200, 200).getPixel(0, 0), canvas(shape).getPixel(1, 1));
	}

	@Test
	public void saveDrawsTheSquareCanvasForTheStickerScreen() throws Exception {
		ShapeActivity shape = open(R.id.img_camera);
		pick(shape, R.id.btn_shape, 1);
		pick(shape, R.id.btn_change_bg, 2);
		shape.findViewById(R.id.btn_save).performClick();

		// The saved bitmap must be the 320x320 canvas, with background 2 in the corner and the
		// photo at the centre.
		Bitmap saved = EditorState.editedBitmap;
		assertEquals(320, saved.getWidth());
		assertEquals(320, saved.getHeight());
		assertColor(Color.rgb(230, 155, 115), saved.getPixel(1, 1));
		assertColor(TestSupport.photo(200, 200).getPixel(100, 100), saved.getPixel(160, 160));
		assertEquals(StickerActivity.class.getName(), shadowOf(shape).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shape.isFinishing());
	}

	@Test
	public void listButtonTogglesItsListAndBackClosesTheListFirst() throws Exception {
		ShapeActivity shape = open(R.id.img_gallery);
		RecyclerView list = (RecyclerView) shape.findViewById(R.id.res_recyclerview_);
		shape.findViewById(R.id.btn_shape).performClick();
		// Pressing another button while one list is open swaps the adapter and keeps the list
		// shown; pressing the same button twice hides it.
		shape.findViewById(R.id.btn_change_frame).performClick();
		assertTrue(list.getAdapter() instanceof FrameAdapter);
		assertTrue(list.isShown());
		shape.findViewById(R.id.btn_change_frame).performClick();
		assertTrue(!list.isShown());

		shape.findViewById(R.id.btn_change_bg).performClick();
		// The first back closes the open list without finishing; only the second leaves.
		shape.onBackPressed();
		assertTrue(!list.isShown());
		assertTrue(!shape.isFinishing());
		shape.onBackPressed();
		assertTrue(shape.isFinishing());
	}
}
