package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen: after a short pause SplashNavigationRunnable opens the options screen and
 * closes this one.
 */
public class SplashScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler().postDelayed(new SplashNavigationRunnable(this), 2000);
	}
}
