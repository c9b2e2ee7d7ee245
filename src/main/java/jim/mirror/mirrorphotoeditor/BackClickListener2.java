package jim.mirror.mirrorphotoeditor;

import android.view.View;

/**
 * Back icon of the privacy policy screen: closes it.
 */
class BackClickListener2 implements View.OnClickListener {
	final PrivacyPolicyActivity activity;

	BackClickListener2(PrivacyPolicyActivity policyActivity) {
		activity = policyActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
