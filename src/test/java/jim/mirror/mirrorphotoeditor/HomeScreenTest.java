/*
 * Drives the home screen under Robolectric. Tapping mirror, shape or collage sets the static mode.
 * The camera or gallery button then starts the camera or the picker for a result, with a request
 * code that depends on the mode. Results are fed back through the shadow, and the tests then read
 * which screen opens next and what went into the static photoBitmap and photoUri fields. Other
 * tests cover the panel's hide timer, the exit dialog on back, and the privacy policy page online
 * and offline.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen: the photo source panel, the phone's camera and the picker handing back photos,
 * the exit dialog and the privacy policy page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	OptionsActivity home;
	View panel;

	@Before
	public void open() {
		// These statics outlive a test and would change which panel and request code apply, so
		// they are reset before the screen is built.
		OptionsActivity.mode = 0;
		OptionsActivity.photoBitmap = null;
		home = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		panel = home.findViewById(R.id.option_photo);
	}

	void tap(int id) {
		home.findViewById(id).performClick();
	}

	/** Taps the button and checks the screen (class or action) it starts for a result and the request code. */
	IntentForResult start(int id, String target, int request) {
		tap(id);
		// A start for a result is also recorded as a plain start; both are popped, so next() only
		// sees starts made after this one.
		IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		shadowOf(home).getNextStartedActivity();
		assertEquals(request, started.requestCode);
		Intent intent = started.intent;
		// Explicit intents name a class, while the camera capture intent is implicit and is
		// compared by its action.
		assertEquals(target, intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
		return started;
	}

	void result(IntentForResult started) {
		// The result's data is null, so the home screen must get the photo from the camera output
		// file or the picker's static list.
		shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
	}

	String next() {
		return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
	}

	static void assertSamePixels(Bitmap expected, Bitmap actual) {
		assertEquals(expected.getWidth(), actual.getWidth());
		assertEquals(expected.getHeight(), actual.getHeight());
		// Five sample points near the corners and the middle of the 60×40 photo. Each colour byte
		// must stay within 11, which allows for re-encoding.
		for (int[] p : new int[][] { { 2, 2 }, { 57, 3 }, { 4, 37 }, { 55, 35 }, { 30, 20 } }) {
			int e = expected.getPixel(p[0], p[1]), a = actual.getPixel(p[0], p[1]);
			// Shifts 0, 8 and 16 cover blue, green and red; alpha is not compared.
			for (int shift = 0; shift < 24; shift += 8) {
				assertTrue(Math.abs((e >> shift & 0xff) - (a >> shift & 0xff)) < 12);
			}
		}
	}

	@Test
	public void mirrorAndShapeShowPanelAndSecondTapHidesItUntilTheTimerEnds() {
		// Each row pairs a button with the mode it must set: mirror 1, shape 2.
		int[][] buttons = { { R.id.img_mirror, 1 }, { R.id.img_shape, 2 } };
		for (int[] button : buttons) {
			tap(button[0]);
			assertEquals(button[1], OptionsActivity.mode);
			assertTrue(panel.isShown());
			// A second tap hides the panel. After 150 ms of looper time it shows again, and back
			// hides it.
			tap(button[0]);
			assertFalse(panel.isShown());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
			assertTrue(panel.isShown());
			home.onBackPressed();
			assertFalse(panel.isShown());
		}
	}

	@Test
	public void cameraPhotoOpensMirrorWithItsPixels() throws Exception {
		Bitmap photo = TestSupport.photo(60, 40);
		tap(R.id.img_mirror);
		// Request codes: camera 1 in mirror mode and 3 in shape mode; picker 2 in mirror, 5 in
		// shape and 4 for the collage.
		IntentForResult camera = start(R.id.img_camera, MediaStore.ACTION_IMAGE_CAPTURE, 1);
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "temp.jpg").getPath(), output.getPath());
		// The test writes the photo where EXTRA_OUTPUT points, standing in for the camera before
		// returning RESULT_OK.
		TestSupport.write(photo, new File(output.getPath()));
		result(camera);
		assertEquals(MirrorActivity.class.getName(), next());
		assertSamePixels(photo, OptionsActivity.photoBitmap);
		assertFalse(panel.isShown());
	}

	@Test
	public void cameraPhotoInShapeModeOpensShape() throws Exception {
		Bitmap photo = TestSupport.photo(60, 40);
		TestSupport.write(photo, new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
		ImagePickerActivity.selectedImages = new ArrayList();
		tap(R.id.img_shape);
		result(start(R.id.img_camera, MediaStore.ACTION_IMAGE_CAPTURE, 3));
		assertEquals(ShapeActivity.class.getName(), next());
		assertSamePixels(photo, OptionsActivity.photoBitmap);
		assertNull(ImagePickerActivity.selectedImages);
	}

	@Test
	public void pickedPhotoOpensMirrorOrShape() throws Exception {
		Bitmap photo = TestSupport.photo(60, 40);
		File file = TestSupport.write(photo, new File(Environment.getExternalStorageDirectory(), "Pictures/pick.jpg"));
		ArrayList picked = new ArrayList();
		// Uri.parse of a bare path gives a URI without a scheme; the shape path must still end
		// with the file URI checked at 614.
		picked.add(Uri.parse(file.getPath()));

		tap(R.id.img_mirror);
		IntentForResult picker = start(R.id.img_gallery, ImagePickerActivity.class.getName(), 2);
		// The max extra is 1 for mirror and shape and 10 for the collage.
		assertEquals(1, picker.intent.getIntExtra("max", 0));
		ImagePickerActivity.selectedImages = picked;
		result(picker);
		assertEquals(MirrorActivity.class.getName(), next());
		assertSamePixels(photo, OptionsActivity.photoBitmap);

		tap(R.id.img_shape);
		picker = start(R.id.img_gallery, ImagePickerActivity.class.getName(), 5);
		assertEquals(1, picker.intent.getIntExtra("max", 0));
		// selectedImages still holds the list picked in the mirror round.
		result(picker);
		assertEquals(ShapeActivity.class.getName(), next());
		assertEquals(Uri.fromFile(file), OptionsActivity.photoUri);
	}

	@Test
	public void collagePicksUpToTenForTheScrapbookAndGalleryViewOpensTheGallery() throws Exception {
		File file = TestSupport.write(TestSupport.photo(60, 40), new File(Environment.getExternalStorageDirectory(), "Pictures/a.jpg"));
		IntentForResult picker = start(R.id.img_collage, ImagePickerActivity.class.getName(), 4);
		assertEquals(10, picker.intent.getIntExtra("max", 0));
		ImagePickerActivity.selectedImages = new ArrayList();
		ImagePickerActivity.selectedImages.add(Uri.parse(file.getPath()));
		result(picker);
		assertEquals(ScrapbookActivity.class.getName(), next());
		assertEquals(Uri.fromFile(file), OptionsActivity.photoUri);

		// The gallery view button also starts its screen for a result, with request code 4.
		start(R.id.img_gallery_View, GalleryActivity.class.getName(), 4);
	}

	@Test
	public void withNoModeOrACancelledCameraNothingOpens() {
		// With mode 0, neither camera nor gallery starts anything.
		tap(R.id.img_camera);
		tap(R.id.img_gallery);
		assertNull(shadowOf(home).getNextStartedActivity());

		// the camera cancelled
		tap(R.id.img_mirror);
		IntentForResult camera = start(R.id.img_camera, MediaStore.ACTION_IMAGE_CAPTURE, 1);
		shadowOf(home).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertNull(OptionsActivity.photoBitmap);

		// storage that cannot be listed: the camera's result in either mode is taken without a crash
		ShadowEnvironment.setExternalStorageDirectory(new File(Environment.getExternalStorageDirectory(), "unmounted").toPath());
		result(start(R.id.img_camera, MediaStore.ACTION_IMAGE_CAPTURE, 1));
		tap(R.id.img_shape);
		result(start(R.id.img_camera, MediaStore.ACTION_IMAGE_CAPTURE, 3));
		assertFalse(home.isFinishing());
	}

	@Test
	public void backAsksBeforeLeavingNoStaysYesFinishes() {
		tap(R.id.img_mirror);
		// The first back only hides the open panel; the dialog comes on a back press with the
		// panel already hidden.
		home.onBackPressed();
		assertFalse(panel.isShown());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.alrt_msg), shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog and keeps the screen; the positive one, at 668,
		// finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void privacyPolicyLoadsOnlineOrBundledPageAndGoesBack() {
		tap(R.id.btn_privacypolicy);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
		PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
		WebView web = policy.findViewById(R.id.webView1);
		// Online, the policy page loads and a progress dialog shows until onPageFinished is called
		// through the shadow's client.
		assertEquals("http://policy-host.example/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(policy.progressDialog.isShowing());
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertFalse(policy.progressDialog.isShowing());
		policy.findViewById(R.id.fback).performClick();
		assertTrue(policy.isFinishing());

		ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the bundled asset page loads and a toast asks the user to
		// connect.
		shadowOf(cm).setActiveNetworkInfo(null);
		policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
		web = policy.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(web).getLastLoadedUrl());
		assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
	}
}
