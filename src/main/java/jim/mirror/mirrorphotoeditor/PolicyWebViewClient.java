/*
 * Reaches the wait dialog through the activity's progressDialog field, so that field must be set
 * before any page finishes loading.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Dismisses the policy screen's wait dialog once a page has loaded.
 */
class PolicyWebViewClient extends WebViewClient {
	final Context context;
	final PrivacyPolicyActivity activity;

	PolicyWebViewClient(Context ctx, PrivacyPolicyActivity policyActivity) {
		context = ctx;
		activity = policyActivity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// A page can finish more than once, so a dialog that is already dismissed is left alone.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
