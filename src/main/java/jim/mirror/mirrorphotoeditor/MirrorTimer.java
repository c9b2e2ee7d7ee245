package jim.mirror.mirrorphotoeditor;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Started when the mirror (or, as ShapeTimer, the shape) button is tapped again while the photo
 * source panel shows; when it finishes the panel is shown again.
 */
class MirrorTimer extends CountDownTimer {
	final OptionsActivity activity;

	/**
	 * millisInFuture sets the delay before the panel reappears. countDownInterval only paces the
	 * empty ticks.
	 */
	MirrorTimer(OptionsActivity optionsActivity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = optionsActivity;
	}

	/**
	 * Nothing happens per tick; only the end of the countdown matters.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.photoOptionsLayout.setVisibility(View.VISIBLE);
	}
}
