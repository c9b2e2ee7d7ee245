package jim.mirror.mirrorphotoeditor;

import android.content.Intent;

///////////////////////
// NAVIGATE FROM     //
//SPLASH TO OPTIONS  //     
///////////////////////

//DEFINE RUNNABLE BEHAVIOR TO CHANGE ACTIVITIES
class SplashNavigationRunnable implements Runnable{
	// DEFINE SPLASH SCREEN
	final SplashScreenActivity activity;
	
	// GIVEN SPLASH SCREEN
	SplashNavigationRunnable (SplashScreenActivity splashActivity)
	{
		activity=splashActivity;
	}

	@Override // RUN THE NEW ACTIVITY AND END SPLASH ACTIVITY
	public void run() {
        // Opens the options screen first, then closes the splash so back from options does not
        // return here.
        Intent m=new Intent(activity,OptionsActivity.class);
        activity.startActivity(m);
        activity.onBackPressed();
	}
}
