package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen: shows its layout and the loading dialog, and after a short pause
 * SplashNavigationRunnable opens the options screen and closes this one.
 */
public class SplashScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new LoadingDialogFragment(this).show(getFragmentManager(), "loading");
		// The Handler is made on the main thread, so the navigation runs there about 2000 ms
		// later.
		new Handler().postDelayed(new SplashNavigationRunnable(this), 2000);
	}
}
