/*
 * Listens to the mouth rotation of LoadingDialogFragment. Each time it repeats, once per 2000 ms
 * cycle, it resets both eyelid animations so the eyelids stay in step with the spin.
 */
package jim.mirror.mirrorphotoeditor;

import android.view.animation.Animation;

class EyelidAnimationListener
		implements android.view.animation.Animation.AnimationListener {
	
	final LoadingDialogFragment owner;
	
	EyelidAnimationListener(LoadingDialogFragment fragment){
		owner = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		owner.eyelidLeft.resetAnimation();
		owner.eyelidRight.resetAnimation();
		
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
