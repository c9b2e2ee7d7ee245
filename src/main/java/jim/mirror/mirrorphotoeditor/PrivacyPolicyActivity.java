/*
 * Shows the privacy policy in a JavaScript-enabled WebView. It uses the hosted page when
 * NetworkChecker reports a connection, and otherwise the bundled asset page plus a toast asking
 * the user to connect.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class PrivacyPolicyActivity extends Activity{
	
	WebView webView;
	ImageView backButton;
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
		// Not cancelable, so the back key cannot dismiss it. It is shown before either load, and
		// this class never calls dismiss on it.
		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		backButton = (ImageView)findViewById(R.id.fback);
		webView = (WebView)findViewById(R.id.webView1);
		backButton.setOnClickListener(new PolicyBackClickListener(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PolicyWebViewClient(this, this));
		if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable(getApplicationContext()))
		{
			progressDialog.show();
			try{
				webView.loadUrl("http://policy-host.example/privacy_policy.html");
			}catch(Exception e){
				
			}
		} else { //show offline help
			progressDialog.show();
			try{
				webView.loadUrl("file:///android_asset/Privacypolicy.html");
			}catch(Exception e){
				
			}
			Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
		}
	}
}
