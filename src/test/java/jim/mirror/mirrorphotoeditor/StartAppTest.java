/*
 * Starts the app from its manifest launcher entry, resolved through the package manager so no
 * class is named. It then advances the main looper's clock by five seconds so the splash screen's
 * timed work runs and OptionsActivity is started. A second test recreates the splash mid-load, as
 * a rotation would, and expects the same hand-off. save draws the reached screen's decor view into
 * a PNG.
 */
package jim.mirror.mirrorphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: launches the launcher activity as Android would, lets the splash finish, and saves a
 * picture of the screen it reaches as target/screen.png. `mvn test -Dtest=StartAppTest` runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	@Test
	public void launcherReachesHomeScreen() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		// asSubclass throws ClassCastException if the resolved class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// The loading dialog flag must be up right after setup, before any time passes.
		assertTrue(LoadingDialogFragment.isShowing);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(splash.isFinishing());

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(OptionsActivity.class.getName(), next.getComponent().getClassName());
		Activity home = Robolectric.buildActivity(OptionsActivity.class, next).setup().get();
		for (int id : new int[] { R.id.img_mirror, R.id.img_shape, R.id.img_collage, R.id.img_gallery_View, R.id.btn_privacypolicy }) {
			assertTrue(home.findViewById(id).isShown());
		}
		// The relative path resolves against the working directory, whose target folder must
		// exist, or FileOutputStream throws.
		save(home.getWindow().getDecorView(), new File("target/screen.png"));
	}

	@Test
	public void splashRotatedWhileLoadingStillReachesHomeScreen() {
		ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		// recreate destroys and rebuilds the activity, and get() then returns the new instance.
		splash.recreate();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(splash.get().isFinishing());
		assertEquals(OptionsActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
	}

	static void save(View view, File file) throws Exception {
		// createBitmap throws IllegalArgumentException on a zero width or height, so the view must
		// already be laid out; PNG ignores the quality of 100.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
