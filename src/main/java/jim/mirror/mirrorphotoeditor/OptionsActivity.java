/*
 * Home screen that sends the user to the mirror, shape or collage editors. A first tap on mirror
 * or shape records the mode and reveals the photo-source panel. The camera and gallery buttons
 * then launch a capture or a picker for a result, and the request code encodes both the source and
 * the target editor. onActivityResult turns that result into the static photoUri (and, for codes 1
 * to 3, an attempt at photoBitmap), hides the panel and starts the editor. Back closes the panel
 * first and only then offers an ad and an exit dialog.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

/**
 * Static fields outlive this activity instance. mode stays 0 until mirror (1) or shape (2) is
 * tapped, and while it is 0 the camera and gallery buttons start nothing.
 */
@TargetApi(Build.VERSION_CODES.M)
public class OptionsActivity extends Activity implements OnClickListener {

	public static Uri photoUri = null;
	public static Bitmap photoBitmap;
	SharedPreferences prefs;
	RelativeLayout photoOptionsLayout;
	boolean appInstalledOrNot = false;
	public static int mode = 0;
	private InterstitialAd interstitialAd;
	
	/**
	 * Must run after setContentView, because onActivityResult, onBackPressed and onClick all
	 * dereference photoOptionsLayout.
	 */
	private void findPhotoOptionsLayout() {
		photoOptionsLayout = (RelativeLayout) findViewById(R.id.option_photo);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture or pick falls through, so the panel stays hidden as the launching
		// click left it.
		if (resultCode == RESULT_OK) {
			// Codes 1 and 3 come from the camera capture, which was told to write temp.jpg in the
			// storage root. Code 1 opens the mirror editor and code 3 the shape editor.
			if (requestCode == 1) {
				File dir = new File(Environment.getExternalStorageDirectory().toString());
				// listFiles returns null when the directory cannot be read; nothing is searched then.
				File[] fl = dir.listFiles();
				// the storage directory itself is used when temp.jpg is not found
				File photoFile = dir;
				if (fl != null) for (File f : fl) {
					if (f.getName().equals("temp.jpg")) {
						photoFile = f;
						break;
					}
				}
				// If loading the bitmap throws, the stack trace is printed and no editor starts,
				// although the panel is already hidden and photoUri is already set.
				try {
					photoOptionsLayout.setVisibility(View.GONE);
					photoUri = Uri.fromFile(photoFile);
					photoBitmap = BitmapLoader.getBitmapFromUri(photoUri, this);
					startActivity(new Intent(OptionsActivity.this, MirrorActivity.class));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestCode == 3) {
				File dir = new File(Environment.getExternalStorageDirectory().toString());
				File[] fl = dir.listFiles();
				// the storage directory itself is used when temp.jpg is not found
				File photoFile = dir;
				if (fl != null) for (File f : fl) {
					if (f.getName().equals("temp.jpg")) {
						photoFile = f;
						break;
					}
				}
				try {
					// Unlike code 1, this also sets the picker's static selection to null before
					// ShapeActivity opens.
					ImagePickerActivity.selectedImages = null;
					photoOptionsLayout.setVisibility(View.GONE);
					photoUri = Uri.fromFile(photoFile);
					photoBitmap = BitmapLoader.getBitmapFromUri(photoUri, this);
					startActivity(new Intent(OptionsActivity.this, ShapeActivity.class));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestCode == 2) {
				photoOptionsLayout.setVisibility(View.GONE);
				try {
					photoBitmap = BitmapLoader.getBitmapFromUri(Uri.parse("file://" + (Uri) ImagePickerActivity.selectedImages.get(0)), this);
					startActivity(new Intent(OptionsActivity.this, MirrorActivity.class));
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (requestCode == 4) {
				photoOptionsLayout.setVisibility(View.GONE);
				photoUri = Uri.parse("file://" +  ImagePickerActivity.selectedImages.get(0));
				startActivity(new Intent(OptionsActivity.this, ScrapbookActivity.class));
			} else if (requestCode == 5) {
				photoOptionsLayout.setVisibility(View.GONE);
				photoUri = Uri.parse("file://" +  ImagePickerActivity.selectedImages.get(0));
				startActivity(new Intent(OptionsActivity.this, ShapeActivity.class));
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (photoOptionsLayout.getVisibility() == View.VISIBLE) {
			photoOptionsLayout.setVisibility(View.GONE);
		} else {
			// interstitialAd is null if its setup in onCreate threw. The empty catch covers that
			// and any ad error, and the exit dialog appears either way.
			try{
				if(interstitialAd.isLoaded()){
					interstitialAd.show();
				}
			}catch(Exception e){
				
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.alrt_title);
			// Not cancelable, so the dialog closes only through its yes or no listener.
			builder.setMessage(R.string.alrt_msg).setCancelable(false).setPositiveButton(R.string.alrt_yes, new ExitDialogListener(this)).setNegativeButton(R.string.alrt_no, new StayDialogListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_mirror:
				// A first tap sets the mode and opens the panel. A second tap while it is open
				// closes it and starts MirrorTimer with 100 and 100; the shape case below mirrors
				// this with ShapeTimer.
				mode = 1;
				if (photoOptionsLayout.getVisibility() == View.VISIBLE) {
					photoOptionsLayout.setVisibility(View.GONE);
					new MirrorTimer(this, 100, 100).start();
				} else {
					photoOptionsLayout.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.img_shape:
				mode = 2;
				if (photoOptionsLayout.getVisibility() == View.VISIBLE) {
					photoOptionsLayout.setVisibility(View.GONE);
					new ShapeTimer(this, 100, 100).start();
				} else {
					photoOptionsLayout.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.img_collage:
				photoOptionsLayout.setVisibility(View.GONE);
				Intent collageIntent = new Intent(this, ImagePickerActivity.class);
				// The collage allows up to 10 photos, matching ScrapbookActivity's maxPhotos.
				collageIntent.putExtra("max", 10);
				startActivityForResult(collageIntent, 4);
				break;
			case R.id.img_gallery_View:
				photoOptionsLayout.setVisibility(View.GONE);
				// Gallery view reuses request code 4, so an OK result from it also opens
				// ScrapbookActivity.
				startActivityForResult(new Intent(OptionsActivity.this, GalleryActivity.class), 4);
				break;
			case R.id.img_camera:
				photoOptionsLayout.setVisibility(View.GONE);
				// The camera writes the shot to temp.jpg in the storage root, which
				// onActivityResult later searches for. With mode 0 neither branch runs.
				if (mode == 1) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
					startActivityForResult(intent, 1);
				} else if (mode == 2) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
					startActivityForResult(intent, 3);
				}
				break;
			case R.id.img_gallery:
				photoOptionsLayout.setVisibility(View.GONE);
				if (mode == 1) {
					Intent pickerIntent = new Intent(this, ImagePickerActivity.class);
					pickerIntent.putExtra("max", 1);
					startActivityForResult(pickerIntent, 2);
				}
				else if (mode == 2) {
					Intent pickerIntent = new Intent(this, ImagePickerActivity.class);
					pickerIntent.putExtra("max", 1);
					startActivityForResult(pickerIntent, 5);
				}
				break;
			case R.id.btn_privacypolicy:
				startActivity(new Intent(OptionsActivity.this, PrivacyPolicyActivity.class));
				break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_options);
		// Each ad setup has its own try block, so a failed banner does not stop the interstitial,
		// and neither failure stops the activity.
		try {
		    AdRequest adRequest = new AdRequest.Builder().build();
		    AdView mAdView = (AdView) findViewById(R.id.adView);
		    mAdView.loadAd(adRequest);
		} catch (Exception e) {
		}
		try{
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.full));
		    AdRequest adRequest = new AdRequest.Builder().build();
		    interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
		}
		findPhotoOptionsLayout();
		prefs = PreferenceManager.getDefaultSharedPreferences(OptionsActivity.this);
		// appInstalledOrNot defaults to false when the preference key is absent.
		appInstalledOrNot = prefs.getBoolean("isAppInstalled", false);
	}
}
