/*
 * Collage editor in which each picked photo becomes an EditorControlView stacked in mainFrame,
 * with its URI kept in photoUris. Touching a photo raises it to the top of the photo stack and
 * shows its controls. The filter, flip and delete buttons act on whichever views have controls
 * visible. Background, frame and ratio choices share one sliding panel whose RecyclerView adapter
 * is swapped per section; the adapters get this activity, which implements the value and step
 * callbacks. Saving renders frame_layout into EditorState.editedBitmap and hands off to
 * StickerActivity.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.util.ArrayList;

/**
 * submenuFlags holds one open flag per panel section, and the buttons here open sections 0, 1 and
 * 3. maxPhotos caps the total photo count.
 */
public class ScrapbookActivity extends Activity implements OnClickListener, BitmapCallback, ValueChangeListener, StepListener, ControlCallbacks {

	public static ImageView backgroundView;
	public static ImageView frameView;
	public static Bitmap selectedBitmap;
	public static FrameLayout mainFrame;
	LinearLayout editDeleteLayout;
	FrameLayout frameLayout;
	private RecyclerView recyclerView;
	private BackgroundAdapter backgroundAdapter;
	private RatioAdapter ratioAdapter;
	private FrameAdapter frameAdapter;
	private FrameLayout resVault;
	private Animation slideUpAnim;
	Animation slideDownAnim;
	int frameSize, maxSize;
	private Context context;
	private ArrayList photoUris;
	private int photoCount = 0, maxPhotos = 10;
	private boolean[] submenuFlags = new boolean[4];
	
	/**
	 * Appends one view per URI on top of mainFrame's existing children and records each URI. A
	 * bitmap that fails to load still leaves an empty view and its entry. photoCount is set once,
	 * after the loop, to the list size.
	 */
	private void addPhotos(ArrayList uris) {
		for (int i = 0; i < uris.size(); i++) {
			final EditorControlView touchView = new EditorControlView(this);
		    try {
				touchView.setImageBitmap(BitmapLoader.getBitmapFromUri((Uri) uris.get(i), this));
			} catch (IOException e) {
				e.printStackTrace();
			}
		    touchView.setTag(uris.get(i));
		    photoUris.add((Uri) uris.get(i));
		    touchView.setCallbackListener(this);
			mainFrame.addView(touchView);
		}
		photoCount = photoUris.size();
	}

	/**
	 * Rebuilds views for the first photoCount URIs with controls hidden, so no photo starts
	 * selected. mainFrame must already be bound.
	 */
	private void restorePhotos() {
		for (int i = 0; i < photoCount; i++) {
			final EditorControlView controlView = new EditorControlView(this);
		    try {
		    	controlView.setImageBitmap(BitmapLoader.getBitmapFromUri((Uri) photoUris.get(i), this));
			} catch (IOException e) {
				e.printStackTrace();
			}
		    controlView.setTag(photoUris.get(i));
		    controlView.setControlItemsHidden(true);
		    controlView.setCallbackListener(this);
			mainFrame.addView(controlView);
		}
	}

	/**
	 * LayoutPostRunnable is posted to frameLayout rather than run now, so it runs later on the UI
	 * thread, after onCreate returns.
	 */
	private void bindViews() {
		((TextView) findViewById(R.id.txt)).setTypeface(BitmapUtils.loadTypeface(this));
		backgroundView = (ImageView) findViewById(R.id.img_background);
		frameView = (ImageView) findViewById(R.id.img_frame);
		editDeleteLayout = (LinearLayout) findViewById(R.id.lay_editDelete);
		backgroundView.setOnTouchListener(new BackgroundTouchListener(this));
		mainFrame = (FrameLayout) findViewById(R.id.main_frame);
		frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
		frameLayout.post(new LayoutPostRunnable(this));
		resVault = (FrameLayout) findViewById(R.id.res_vault);
	}
	
	/**
	 * Controls are hidden first so their handles are not captured in the image. finish removes
	 * this screen, so back from the sticker editor does not return here.
	 */
	private void saveAndOpenSticker() {
		hideControlItems();
		EditorState.editedBitmap = BitmapUtils.captureLayout((FrameLayout) findViewById(R.id.frame_layout));
		startActivity(new Intent(this, StickerActivity.class));
		finish();
	}
	
	// shows, hides or switches the bottom panel for the given section
	private void toggleSection(int section) {
		// Example: with the panel hidden, section 0 opens it with the background adapter and
		// pressing 0 again closes it and clears all flags. Pressing 3 while 0 is open clears the
		// flags, marks 3, replays the slide-up and swaps in the ratio adapter without hiding the
		// panel.
		boolean flag = false;
		if (resVault.getVisibility() != View.VISIBLE) {
			submenuFlags[section] = true;
			flag = true;
			resVault.setVisibility(View.VISIBLE);
			resVault.startAnimation(slideUpAnim);
		} else if (submenuFlags[section]) {
			submenuFlags = new boolean[4];
			resVault.setVisibility(View.GONE);
			resVault.startAnimation(slideDownAnim);
		} else {
			submenuFlags = new boolean[4];
			submenuFlags[section] = true;
			flag = true;
			resVault.startAnimation(slideUpAnim);
		}
		// Section 2 matches no adapter, so the previous adapter stays. Of the two layout managers
		// set, the horizontal one assigned last is the one kept.
		if (flag) {
			if (section == 0) {
				recyclerView.setAdapter(backgroundAdapter);
			} else if (section == 1) {
				recyclerView.setAdapter(frameAdapter);
			} else if (section == 3) {
				recyclerView.setAdapter(ratioAdapter);
			}
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			recyclerView.setLayoutManager(layoutManager);
		}
	}

	public void hideControlItems() {
		// Children that are not DraggableViewGroup throw on the cast and are skipped by the empty
		// catch.
		int cnt = mainFrame.getChildCount();
		for (int i = 0; i < cnt; i++) {
			try {
				((DraggableViewGroup) mainFrame.getChildAt(i)).setControlItemsHidden(true);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onValueChanged(int value) {
		// Value 0 picks a photo as the background (request code 4) and 1 uses back_8. Any other
		// value n loads the drawable named back_(n-1), so 5 gives back_4. An OutOfMemoryError
		// while decoding leaves the old background.
		if (value != 0 && value != 1) {
			try {
				backgroundView.setImageResource(getResources().getIdentifier("back_" + String.valueOf(value - 1), "drawable", getPackageName()));
			} catch (OutOfMemoryError e) {
			}
		} else if (value == 0) {
			Intent intent = new Intent(this, ImagePickerActivity.class);
			intent.putExtra("max", 1);
			startActivityForResult(intent, 4);
		} else if (value == 1) {
			backgroundView.setImageResource(R.drawable.back_8);
		}
	}

	@Override
	public void onBitmapReady(Bitmap img) {
		// Targets the last child of mainFrame. A failed cast, or an empty frame, is ignored.
		try {
			EditorControlView touchView = (EditorControlView) mainFrame.getChildAt(mainFrame.getChildCount() - 1);
			touchView.setImageBitmap(img);
		} catch (Exception e) {
		}
	}

	public void pickPhotos(int requestCode) {
		Intent intent = new Intent(this, ImagePickerActivity.class);
		// Limits the pick to the remaining slots, so with 3 photos already placed the picker
		// allows 7 more.
		intent.putExtra("max", maxPhotos - photoCount);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onStep(int value) {
		// Each value sets frameLayout to a fixed ratio of frameSize, centred in its parent. With
		// frameSize 900, value 1 gives 900x450, 3 gives 900x600, 4 gives 900x1350 and 8 gives
		// 900x1260. Value 2 instead uses maxSize for a 1:2 portrait. Integer division truncates,
		// so frameSize 1000 at 2/3 gives 666. Other values leave the layout unchanged.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		if (value == 0) {
			layoutParams.height = frameSize;
			layoutParams.width = frameSize;
			frameLayout.setLayoutParams(layoutParams);
		} else if (value == 1) {
			layoutParams.height = frameSize / 2;
			layoutParams.width = frameSize;
			frameLayout.setLayoutParams(layoutParams);
		} else if (value == 2) {
			layoutParams.height = maxSize;
			layoutParams.width = maxSize / 2;
			frameLayout.setLayoutParams(layoutParams);
		} else if (value == 3) {
			layoutParams.width = frameSize;
			layoutParams.height = frameSize * 2 / 3;
			frameLayout.setLayoutParams(layoutParams);
		} else if (value == 4) {
			layoutParams.width = frameSize;
			layoutParams.height = frameSize * 3 / 2;
			frameLayout.setLayoutParams(layoutParams);
		} else if (value == 5) {
			layoutParams.width = frameSize;
			layoutParams.height = frameSize * 3 / 4;
			frameLayout.setLayoutParams(layoutParams);
		} else if (value == 6) {
			layoutParams.width = frameSize;
			layoutParams.height = frameSize * 4 / 3;
			frameLayout.setLayoutParams(layoutParams);
		} else if (value == 7) {
			layoutParams.width = frameSize;
			layoutParams.height = frameSize * 5 / 4;
			frameLayout.setLayoutParams(layoutParams);
		} else if (value == 8) {
			layoutParams.width = frameSize;
			layoutParams.height = frameSize * 7 / 5;
			frameLayout.setLayoutParams(layoutParams);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 2 adds the picked photos, code 3 finishes this screen when data came back, and code
		// 4 replaces the background with the first picked image. Cancelled results do nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				addPhotos(ImagePickerActivity.selectedImages);
			} else if (requestCode == 3) {
				if (data != null) {
					finish();
				}
			} else if(requestCode == 4){
				backgroundView.setImageURI(Uri.parse("file://" + ImagePickerActivity.selectedImages.get(0)));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the panel, without animation, and clears the section flags before it ever
		// leaves the screen.
		if (resVault.getVisibility() == View.VISIBLE) {
			submenuFlags = new boolean[4];
			resVault.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				finish();	
				break;
			case R.id.btn_change_pic:
				hideControlItems();
				// Request code 2 routes the result to addPhotos.
				pickPhotos(2);
				break;
			case R.id.btn_save:
				hideControlItems();
				saveAndOpenSticker();
				break;
			case R.id.btn_change_filter:
				int cnt = mainFrame.getChildCount();
				for (int k = 0; k < cnt; k++) {
					try {
						EditorControlView child = (EditorControlView) mainFrame.getChildAt(k);
						// isControlsVisible is true for the selected view; each match opens the filter
						// screen.
						if (child.isControlsVisible()) {
							selectedBitmap = child.getImageBitmap();
							Intent intent = new Intent(this, ImageFilterActivity.class);
							intent.putExtra("img", "Scrap");
							startActivity(intent);
						}
					} catch (Exception e) {
					}
				}
				break;
			case R.id.btn_change_delete:
				int count = mainFrame.getChildCount();
				// Only views with controls showing are removed or, in the flip case below,
				// flipped. Failures on other children are swallowed.
				for (int i = 0; i < count; i++) {
					try {
						if (((EditorControlView) mainFrame.getChildAt(i)).isControlsVisible()) {
						((EditorControlView) mainFrame.getChildAt(i)).removeFromParent();
						}
					} catch (Exception e) {
					}
				}
				break;
			case R.id.btn_change_flip:
				cnt = mainFrame.getChildCount();
				for (int j = 0; j < cnt; j++) {
					try {
						if (((EditorControlView) mainFrame.getChildAt(j)).isControlsVisible()) {
						((EditorControlView) mainFrame.getChildAt(j)).flip();
						}
					} catch (Exception e) {
					}
				}
				break;
			case R.id.btn_change_bg:
				toggleSection(0);
				break;
			case R.id.btn_change_frame:
				toggleSection(1);
				break;
			case R.id.btn_change_ratio:
				toggleSection(3);
				break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    getWindow().setFlags(
	      WindowManager.LayoutParams.FLAG_FULLSCREEN,
	      WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.activity_scrapbook);
		try {
		    AdRequest adRequest = new AdRequest.Builder().build();
		    AdView mAdView = (AdView) findViewById(R.id.adView);
		    mAdView.loadAd(adRequest);
		} catch (Exception e) {
		}
		context = this;
		// photoUris refers to the picker's static list itself, so URIs added or removed here
		// change that list too. It must be set before restorePhotos, which reads photoCount and
		// the list.
		photoUris = ImagePickerActivity.selectedImages;
		photoCount = photoUris.size();
		// bindViews must run before restorePhotos, which adds views to mainFrame.
		bindViews();
		restorePhotos();
		recyclerView = (RecyclerView) findViewById(R.id.res_recyclerview_);
		// The adapters and animations must exist before any panel button is pressed or any photo
		// is touched, because toggleSection and onTouchCallback use them.
		backgroundAdapter = new BackgroundAdapter(this, "3");
		frameAdapter = new FrameAdapter(this, "3");
		ratioAdapter = new RatioAdapter(this);
		slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
		slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
	}

	@Override
	public void onDeleteCallback(View view) {
		int l = this.mainFrame.indexOfChild(view);
		// The view has already left mainFrame, so l is -1 and its list entry is always dropped.
		if (l < photoCount - 1) {
			photoUris.remove(view.getTag());
			photoCount = photoUris.size();
		}
	}

	@Override
	public void onTouchCallback(View view) {
		// Example with 4 photos: touching the view at index 1 hides every control, shows this
		// one's and moves it to index 3, the top of the photo stack. Touching the view already at
		// index 3 neither reorders it nor changes any control here.
		int l = this.mainFrame.indexOfChild(view);
		if (l < photoCount - 1) {
			hideControlItems();
			DraggableViewGroup controlView = (DraggableViewGroup) view;
			controlView.setControlItemsHidden(false);
			mainFrame.removeView(controlView);
			try {
				// An IllegalStateException from re-adding the view is printed, not rethrown.
				mainFrame.addView(controlView, photoCount - 1);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		// The edit bar slides up only the first time it is shown; later touches leave it as it is.
		if (editDeleteLayout.getVisibility() != View.VISIBLE) {
			editDeleteLayout.setVisibility(View.VISIBLE);
			editDeleteLayout.startAnimation(slideUpAnim);
		}
	}
}
