/*
 * Shows a loading dialog at the bottom of the screen, with a spinning mouth and eyes, two eyelid
 * views and gradually appearing text. onCreateDialog builds the dialog and its animations once and
 * keeps them in fields; onStart attaches and starts them; onStop resets and stops them. onDismiss
 * clears the cached dialog, sets the static isShowing flag back to false and calls the host's
 * onBackPressed. onStart and onStop use views found in onCreateDialog, so it must run first.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import jim.libs.android.views.maskableframelayout.EyelidView;
import jim.libs.android.views.maskableframelayout.GraduallyTextView;

public class LoadingDialogFragment extends android.app.DialogFragment {

	/**
	 * This static flag is shared by all instances, and the constructor taking the activity resets it
	 * to false.
	 */
	public static boolean isShowing = false;

	/**
	 * Cached dialog: onCreateDialog builds one only while this is null, and onDismiss sets it back
	 * to null so the next show builds a new one.
	 */
	Dialog dialog;
	View mouseView;
	View eyeLeftView, eyeRightView;
	EyelidView eyelidLeft, eyelidRight;
	GraduallyTextView loadingText;
	/**
	 * Read only in onCreateDialog, so it must be set before the dialog is built. Null or empty
	 * leaves the text view as inflated.
	 */
	String message;
	
	Activity mActivity;

	/** Used by the framework to restore the dialog after a rotation; onCreateDialog sets mActivity. */
	public LoadingDialogFragment() {
	}

	public LoadingDialogFragment(Activity activity) {
		super();
		mActivity = activity;
		isShowing=false;
	}

	Animation mouseAnimation,eyeLeftAnimation,eyeRightAnimation;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Replaces any activity given to the constructor, so onDismiss later goes back on the
		// current host.
		mActivity = getActivity();
		if(dialog==null){
		dialog = new Dialog(getActivity(), R.style.cart_dialog);
		dialog.setContentView(R.layout.catloading_main);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		// Neither an outside touch nor the back key closes the dialog, so it normally ends through
		// dismiss.
		dialog.setCancelable(false);
		isShowing = true;
		
		// A spin from 360 to 0 degrees around the view centre (0.5 of its own size) is one full
		// counter-clockwise turn every 2000 ms, repeated without end.
		mouseAnimation = new RotateAnimation(360f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mouseAnimation.setRepeatCount(Animation.INFINITE);
		mouseAnimation.setDuration(2000); 
		
		eyeLeftAnimation = new RotateAnimation(360f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		eyeLeftAnimation.setRepeatCount(Animation.INFINITE);
		eyeLeftAnimation.setDuration(2000); 

		eyeRightAnimation = new RotateAnimation(360f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		eyeRightAnimation.setRepeatCount(Animation.INFINITE);
		eyeRightAnimation.setDuration(2000); 
		// One linear interpolator is shared by all three spins; the constant speed lets each turn
		// join the next without easing.
		LinearInterpolator li=new LinearInterpolator();
		
		mouseAnimation.setInterpolator(li);
		eyeLeftAnimation.setInterpolator(li);
		eyeRightAnimation.setInterpolator(li);
		
		// The views are looked up from the decor view, which holds the layout set just above.
		View v = dialog.getWindow().getDecorView();
		mouseView = v.findViewById(R.id.mouse);
		eyeLeftView = v.findViewById(R.id.eye_left);
		eyeRightView = v.findViewById(R.id.eye_right);
		
		eyelidLeft = (EyelidView) v.findViewById(R.id.eyelid_left);
		eyelidLeft.setColor(Color.parseColor("#d0ced1"));
		eyelidLeft.setFromFull(true);
		
		eyelidRight = (EyelidView) v.findViewById(R.id.eyelid_right);
		eyelidRight.setColor(Color.parseColor("#d0ced1"));
		eyelidRight.setFromFull(true);
		
		loadingText = (GraduallyTextView) v.findViewById(R.id.graduallyTextView);
		
		if(!TextUtils.isEmpty(message)){
			loadingText.setText(message);
		}
		
		// Only the mouth animation has a listener; its repeats drive the eyelid resets.
		mouseAnimation.setAnimationListener(new EyelidAnimationListener(this));
}
		return dialog;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Attached here rather than when the dialog is built, so the animations start again each
		// time the fragment becomes visible.
		mouseView.setAnimation(mouseAnimation);
		eyeLeftView.setAnimation(eyeLeftAnimation);
		eyeRightView.setAnimation(eyeRightAnimation);
		eyelidLeft.startLoading();
		eyelidRight.startLoading();
		loadingText.startLoading();
	}
	
	/**
	 * The framework DialogFragment keeps the dialog's cancel listener for itself, so a cancel
	 * reaches LoadingDialogCancelListener from here.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Runs the separate cancel listener after the framework's own cancel handling.
		new LoadingDialogCancelListener(this).onCancel(dialog);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		isShowing=false;
		this.dialog = null;
		System.gc();
		// Dismissing also sends a back press to the host, so the screen under the dialog reacts as
		// if back had been pressed. mActivity is set in onCreateDialog, which runs before any
		// dismiss.
		mActivity.onBackPressed();
	}

	@Override
	public void onStop() {
		super.onStop();
		// The animations are reset before being cleared so the next onStart begins from 360
		// degrees.
		mouseAnimation.reset();
		eyeLeftAnimation.reset();
		eyeRightAnimation.reset();
		mouseView.clearAnimation();
		eyeLeftView.clearAnimation();
		eyeRightView.clearAnimation();
		eyelidLeft.stopLoading();
		eyelidRight.stopLoading();
		loadingText.stopLoading();
	}
}
