package jim.mirror.mirrorphotoeditor;

import android.view.View;

/**
 * Back icon of the privacy policy screen: closes it.
 */
class PolicyBackClickListener implements View.OnClickListener {
	final PrivacyPolicyActivity activity;

	PolicyBackClickListener(PrivacyPolicyActivity policyActivity) {
		activity = policyActivity;
	}

	@Override
	public void onClick(View v) {
		// Only this screen closes; the screen beneath it shows again.
		activity.finish();
	}
}
