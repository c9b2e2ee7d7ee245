/*
 * Full-screen gallery that loads a banner and an interstitial ad, then scans the MirrorCollage
 * folder under external storage for image files. Each image found becomes an ImageView appended to
 * a view flipper, newest first. Flipper touches and the back, delete and share buttons are handled
 * by separate listener classes that each receive this activity. On back, the interstitial is shown
 * if it has loaded. The static helper deletes a file's MediaStore row by path.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class GalleryActivity extends Activity {

	/**
	 * Matched as plain suffixes, case-sensitively: "a.JPG" and "a.jpg" match, but "a.Jpg" does
	 * not.
	 */
	String extensions[] = { "jpg", "png", "jpeg", "JPG", "PNG", "JPEG" };
	Context context;

	ViewFlipper flipper;
	final GestureDetector gestureDetector = new GestureDetector(
			new SwipeGestureListener(this));

	InterstitialAd interstitial;
	/**
	 * Deletes the MediaStore files-table row whose data column equals the file's canonical path.
	 * If no row was removed and the absolute path differs (as through a symbolic link), it retries
	 * with the absolute path. Any exception is swallowed, so a failure is silent.
	 */
	public static void removeFromMediaStore(ContentResolver cr, File file) {
		try {
			String canonicalPath;
			try {
				canonicalPath = file.getCanonicalPath();
			} catch (IOException e) {
				// If resolving the canonical path fails, the absolute path is used for the first
				// delete, and the retry is then skipped because the two paths are equal.
				canonicalPath = file.getAbsolutePath();
			}
			final Uri uri = MediaStore.Files.getContentUri("external");
			final int result = cr.delete(uri,
					MediaStore.Files.FileColumns.DATA + "=?",
					new String[] { canonicalPath });
			if (result == 0) {
				final String absolutePath = file.getAbsolutePath();
				if (!absolutePath.equals(canonicalPath)) {
					cr.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
							new String[] { absolutePath });
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Collects images from path/MirrorCollage in a map keyed by last-modified time, then adds them
	 * to the flipper. If none are found, it shows the empty message instead.
	 */
	private void scanFolder(String path) {

		HashMap<Long, Uri> hashMap = new HashMap<>();

		File directory = new File(path, "/MirrorCollage");

		if (directory.isDirectory()) {
			File[] listFiles = directory.listFiles();

			if (listFiles != null && listFiles.length > 0) {

				// One way of sorting Images by modified Date....
				for (File file : listFiles) {

					if (file.isDirectory()) {
						// A subdirectory triggers a separate scan of its own MirrorCollage child,
						// with its own map, its own view additions and its own message visibility.
						scanFolder(file.getAbsolutePath());
					} else {

						for (String extension : extensions) {
							if (file.getAbsolutePath().endsWith(extension)) {
								hashMap.put(file.lastModified(),
										Uri.fromFile(file));
							}
						}
					}
				}
			}
		}
		if (hashMap.size() != 0) {
			findViewById(R.id.tv_msg).setVisibility(View.GONE);
			List<Long> keys = new ArrayList<>(hashMap.keySet());

			// Keys are sorted ascending and read back from the end, so the newest image is added
			// first. For example, times 100, 300, 200 sort to 100, 200, 300 and are added as 300,
			// 200, 100.
			Collections.sort(keys);
			for (int i = keys.size() - 1; i >= 0; i--) {
				addImageView(hashMap.get(keys.get((i))));
			}

			// The delete and share buttons get listeners only when at least one image was found.
			ImageButton imgDelete = (ImageButton) findViewById(R.id.btn_delete);
			imgDelete.setOnClickListener(new DeleteClickListener(this));

			ImageButton imgShare = (ImageButton) findViewById(R.id.btn_share);
			imgShare.setOnClickListener(new ShareClickListener(this));

		} else {
			findViewById(R.id.tv_msg).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Appends the image as the flipper's last child, so insertion order is display order. The view
	 * is tagged with the URI's path string.
	 */
	public void addImageView(Uri uri) {
		ImageView img = new ImageView(context);
		img.setTag(uri.getPath());
		img.setImageURI(uri);
		flipper.addView(img, flipper.getChildCount());
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	@Override
	public View onCreateView(View parent, String name, Context context,
                             AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public void onBackPressed() {
		try {

			// If the interstitial was never created, the exception is swallowed and back still
			// proceeds.
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		} catch (Exception e) {
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_gallery);

		try {
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			AdView adView = (AdView) this.findViewById(R.id.adView);
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}

		try {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getString(R.string.full));
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			interstitial.loadAd(adRequest);
		} catch (Exception e) {
		}

		// Both context and flipper must be set before scanFolder runs, because addImageView uses
		// them.
		context = this;
		flipper = (ViewFlipper) findViewById(R.id.view_flipper);
		flipper.setOnTouchListener(new GalleryTouchListener(this));

		TextView txt = (TextView) findViewById(R.id.txt);
		Typeface tf = BitmapUtils.loadTypeface(this);
		txt.setTypeface(tf);

		scanFolder(Environment.getExternalStorageDirectory().toString());

		ImageButton imgBack = (ImageButton) findViewById(R.id.img_back);
		imgBack.setOnClickListener(new BackClickListener(this));

	}

}
