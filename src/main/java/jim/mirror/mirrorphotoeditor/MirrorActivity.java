/*
 * Runs the mirror editing screen: a canvas (mainLayout) sized from the screen width, six bottom
 * tabs that each open a horizontal strip of options, and six seek bars for tone adjustments.
 * Option adapters report back through the implemented callbacks: onProgress opens the light lists
 * or one seek bar, onStep resizes the canvas to an aspect ratio, onValueSelected picks up the
 * shape fragment and onBitmapReady stores a preview. The committed image lives in
 * OptionsActivity.photoBitmap while previewBitmap holds the uncommitted result; okay buttons copy
 * the preview into the committed image and cancel buttons push the committed image back to the
 * preset and shape listeners. Saving renders mainLayout into EditorState.editedBitmap and moves on
 * to StickerActivity.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressLint("NewApi")
public class MirrorActivity extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, BitmapCallback, ValueSelectListener,
		ProgressListener, StepListener {

	private RecyclerView mirrorRecycler, effectRecycler, lightRecycler,
			frameRecycler, editRecycler, shapeRecycler, ratioRecycler;
	private SeekBar brightnessSeek, contrastSeek, saturationSeek, blurSeek,
			tintSeek, warmthSeek;
	/**
	 * Parallel arrays: the tab at menuLayouts[i] owns the panel at upperMenuViews[i], and
	 * showMenuItem relies on that pairing.
	 */
	private View[] upperMenuViews = new View[8];
	private View[] menuLayouts = new View[8];
	/**
	 * The same six SeekBar views, held in an array so showSeekBar can match them by id.
	 */
	private View[] seekBarViews = new View[6];
	/**
	 * Pixel size of the default display, read in initViews and used for every canvas size in
	 * onStep and the shape tab.
	 */
	int screenWidth, screenHeight;
	LinearLayout vaultLayout, brightnessLayout;
	ProgressDialog progressDialog;
	/**
	 * Set to 1 once a frame is accepted with img_okayF; while it is 1, opening the frame tab keeps
	 * the chosen overlay instead of clearing it to the transparent drawable.
	 */
	int frameSelected = 0;
	OverlayAdapter lightAdapter;
	TextureAdapter secondLightAdapter;

	public static ProgressBar progressBar;
	public static RelativeLayout mainLayout;
	public static FrameLayout touchLayout;
	public static ImageView imageView;
	public static Bitmap previewBitmap;
	/**
	 * presetListener is taken in initViews; shapeListener stays null until onValueSelected(1),
	 * which is why each call on it is wrapped in a NullPointerException catch that skips it.
	 */
	public static BitmapCallback presetListener, shapeListener;

	private void initViews() {

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;

		mainLayout = (RelativeLayout) findViewById(R.id.lay_main);
		TextView textView = (TextView) findViewById(R.id.txt);
		textView.setTypeface(BitmapUtils.loadTypeface(this));

		// Makes the canvas a square whose side is the screen width, e.g. 1080 x 1080 on a display
		// 1080 pixels wide.
		LayoutParams lparams = mainLayout.getLayoutParams();
		lparams.height = screenWidth;
		lparams.width = screenWidth;

		imageView = (ImageView) findViewById(R.id.image_upper);
		touchLayout = (FrameLayout) findViewById(R.id.lay_touch);

		brightnessSeek = (SeekBar) findViewById(R.id.seek_Brightness);
		warmthSeek = (SeekBar) findViewById(R.id.seek_Warmth);
		contrastSeek = (SeekBar) findViewById(R.id.seek_Contract);
		saturationSeek = (SeekBar) findViewById(R.id.seek_Saturation);
		tintSeek = (SeekBar) findViewById(R.id.seek_tinit);
		blurSeek = (SeekBar) findViewById(R.id.seek_Bulr);
		brightnessLayout = (LinearLayout) findViewById(R.id.up_bightness);
		lightRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Light);
		vaultLayout = (LinearLayout) findViewById(R.id.res_vault);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		brightnessSeek.setOnSeekBarChangeListener(this);
		warmthSeek.setOnSeekBarChangeListener(this);
		contrastSeek.setOnSeekBarChangeListener(this);
		saturationSeek.setOnSeekBarChangeListener(this);
		tintSeek.setOnSeekBarChangeListener(this);
		blurSeek.setOnSeekBarChangeListener(this);

		seekBarViews[0] = findViewById(R.id.seek_Brightness);
		seekBarViews[1] = findViewById(R.id.seek_Warmth);
		seekBarViews[2] = findViewById(R.id.seek_Contract);
		seekBarViews[3] = findViewById(R.id.seek_Saturation);
		seekBarViews[4] = findViewById(R.id.seek_tinit);
		seekBarViews[5] = findViewById(R.id.seek_Bulr);

		// Slots 1 and 2 both hold lay_shape and slots 5 and 6 both hold lay_frame, so choosing the
		// frame tab shows both up_frame and up_txt from upperMenuViews.
		menuLayouts[0] = findViewById(R.id.lay_mirror);
		menuLayouts[1] = findViewById(R.id.lay_shape);
		menuLayouts[2] = findViewById(R.id.lay_shape);
		menuLayouts[3] = findViewById(R.id.lay_ratio);
		menuLayouts[4] = findViewById(R.id.lay_effect);
		menuLayouts[5] = findViewById(R.id.lay_frame);
		menuLayouts[6] = findViewById(R.id.lay_frame);
		menuLayouts[7] = findViewById(R.id.lay_edit);
		// The screen opens on the mirror tab: highlighted here and its panel made visible just
		// below.
		menuLayouts[0].setBackgroundColor(getResources().getColor(
				R.color.colorPrimaryDark));

		upperMenuViews[0] = findViewById(R.id.up_mirror);
		upperMenuViews[1] = findViewById(R.id.up_shape);
		upperMenuViews[2] = findViewById(R.id.up_shape);
		upperMenuViews[3] = findViewById(R.id.up_ratio);
		upperMenuViews[4] = findViewById(R.id.up_effect);
		upperMenuViews[5] = findViewById(R.id.up_frame);
		upperMenuViews[6] = findViewById(R.id.up_txt);
		upperMenuViews[7] = findViewById(R.id.up_edit);
		upperMenuViews[0].setVisibility(View.VISIBLE);

		((RelativeLayout) findViewById(R.id.lay_mirror))
				.setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.lay_shape)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.lay_ratio)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.lay_effect))
				.setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.lay_frame)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.lay_edit)).setOnClickListener(this);

		// Runs after onCreate has attached the EffectPickerAdapter; whatever
		// EffectPickerAdapter.currentFragment holds at this moment becomes the target for every
		// later preview push.
		presetListener = (BitmapCallback) EffectPickerAdapter.currentFragment;
		// Both light adapters are built once and reused each time showLightOptions swaps between
		// them.
		lightAdapter = new OverlayAdapter(this, "2");
		secondLightAdapter = new TextureAdapter(this, "2");
	}

	/**
	 * Renders the whole canvas, with the frame overlay and its child views, through the drawing
	 * cache into EditorState.editedBitmap; finishing afterwards removes this screen from the back
	 * stack.
	 */
	private void saveAndFinish() {
		mainLayout.setDrawingCacheEnabled(true);
		EditorState.editedBitmap = Bitmap
				.createBitmap(mainLayout.getDrawingCache());
		mainLayout.setDrawingCacheEnabled(false);
		startActivity(new Intent(this, StickerActivity.class));
		finish();
	}

	private void showLightOptions(int listCode) {

		// Code 2 shows the OverlayAdapter list and code 3 the TextureAdapter list; any other code
		// keeps whatever adapter is already attached.
		if (listCode == 2) {
			lightRecycler.setAdapter(lightAdapter);
		} else if (listCode == 3) {
			lightRecycler.setAdapter(secondLightAdapter);
		}
		lightRecycler.setHasFixedSize(true);
		lightRecycler.setLayoutManager(new LinearLayoutManager(this));

		LinearLayoutManager lightLayoutManager = new LinearLayoutManager(this);
		// The second manager replaces the first, horizontal as for the other strips.
		lightLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		lightRecycler.setLayoutManager(lightLayoutManager);

	}

	/**
	 * Only value 1 matters: it captures ShapeAdapter.currentFragment so that previews and cancels
	 * also reach the shape view.
	 */
	@Override
	public void onValueSelected(int num) {
		if (num == 1) {
			shapeListener = (BitmapCallback) ShapeAdapter.currentFragment;
		}
	}

	/**
	 * Only records the bitmap; it reaches OptionsActivity.photoBitmap when an okay button commits
	 * it.
	 */
	@Override
	public void onBitmapReady(Bitmap bitmap) {
		previewBitmap = bitmap;
	}

	/**
	 * Codes 0 and 1 open the light panel with one of the two light lists, codes 2 to 7 each show
	 * one seek bar, and any other code does nothing.
	 */
	@Override
	public void onProgress(int num) {
		if (num == 0) {
			vaultLayout.setVisibility(View.VISIBLE);
			showLightOptions(2);
		} else if (num == 1) {
			vaultLayout.setVisibility(View.VISIBLE);
			showLightOptions(3);
		} else if (num == 2) {
			showSeekBar(R.id.seek_Brightness);
		} else if (num == 3) {
			showSeekBar(R.id.seek_Warmth);
		} else if (num == 4) {
			showSeekBar(R.id.seek_Contract);
		} else if (num == 5) {
			showSeekBar(R.id.seek_Saturation);
		} else if (num == 6) {
			showSeekBar(R.id.seek_tinit);
		} else if (num == 7) {
			showSeekBar(R.id.seek_Bulr);
		}
	}

	@Override
	public void onStep(int code) {
		// A fresh centred params object replaces the canvas params on each matched code; an
		// unmatched code builds it but never applies it, so the canvas keeps its size.
		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		if (code == 0) {
			layoutParam.height = screenWidth;
			layoutParam.width = screenWidth;
			mainLayout.setLayoutParams(layoutParam);
		} else if (code == 1) {
			layoutParam.height = screenWidth / 2;
			layoutParam.width = screenWidth;
			mainLayout.setLayoutParams(layoutParam);
		} else if (code == 2) {
			// The only case sized from the height: on a 1920-pixel-tall screen the canvas becomes
			// 960 wide by 1920 tall.
			layoutParam.height = screenHeight;
			layoutParam.width = screenHeight / 2;
			mainLayout.setLayoutParams(layoutParam);
		} else if (code == 3) {
			layoutParam.width = screenWidth;
			// Multiplying before dividing keeps precision; with a width of 1000 the height is 2000
			// / 3 = 666 after integer truncation.
			layoutParam.height = (screenWidth * 2) / 3;
			mainLayout.setLayoutParams(layoutParam);
		} else if (code == 4) {
			layoutParam.width = screenWidth;
			layoutParam.height = (screenWidth * 3) / 2;
			mainLayout.setLayoutParams(layoutParam);
		} else if (code == 5) {
			layoutParam.width = screenWidth;
			layoutParam.height = (screenWidth * 3) / 4;
			mainLayout.setLayoutParams(layoutParam);
		} else if (code == 6) {
			layoutParam.width = screenWidth;
			layoutParam.height = (screenWidth * 4) / 3;
			mainLayout.setLayoutParams(layoutParam);
		} else if (code == 7) {
			layoutParam.width = screenWidth;
			layoutParam.height = (screenWidth * 5) / 4;
			mainLayout.setLayoutParams(layoutParam);
		} else if (code == 8) {
			layoutParam.width = screenWidth;
			// The tallest width-based ratio: a width of 1080 gives 7560 / 5 = 1512 pixels of
			// height.
			layoutParam.height = (screenWidth * 7) / 5;
			mainLayout.setLayoutParams(layoutParam);
		}

	}

	public void showMenuItem(int id) {
		BitmapUtils.countChildren();
		// Highlights every tab whose id matches and shows its paired panel; all other tabs turn
		// transparent and their panels are hidden, so at most the matching slots stay open.
		for (int i = 0; i < menuLayouts.length; i++) {
			if (menuLayouts[i].getId() == id) {
				menuLayouts[i].setBackgroundColor(getResources().getColor(
						R.color.colorPrimaryDark));
				upperMenuViews[i].setVisibility(View.VISIBLE);
			} else {
				menuLayouts[i].setBackgroundColor(Color.TRANSPARENT);
				upperMenuViews[i].setVisibility(View.GONE);
			}
		}

	}

	public void showSeekBar(int id) {
		BitmapUtils.countChildren();
		// The container is shown first; an id that matches none of the six bars leaves it visible
		// with every bar hidden.
		brightnessLayout.setVisibility(View.VISIBLE);
		for (int i = 0; i < seekBarViews.length; i++) {
			if (seekBarViews[i].getId() == id) {
				seekBarViews[i].setVisibility(View.VISIBLE);
			} else {

				seekBarViews[i].setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onBackPressed() {

		// Closes the first visible panel in slot order, one per back press; only when all eight
		// slots are hidden does the screen close.
		if (upperMenuViews[0].getVisibility() == View.VISIBLE) {
			upperMenuViews[0].setVisibility(View.GONE);
		} else if (upperMenuViews[1].getVisibility() == View.VISIBLE) {
			upperMenuViews[1].setVisibility(View.GONE);
		} else if (upperMenuViews[2].getVisibility() == View.VISIBLE) {
			upperMenuViews[2].setVisibility(View.GONE);
		} else if (upperMenuViews[3].getVisibility() == View.VISIBLE) {
			upperMenuViews[3].setVisibility(View.GONE);
		} else if (upperMenuViews[4].getVisibility() == View.VISIBLE) {
			upperMenuViews[4].setVisibility(View.GONE);
		} else if (upperMenuViews[5].getVisibility() == View.VISIBLE) {
			upperMenuViews[5].setVisibility(View.GONE);
		} else if (upperMenuViews[6].getVisibility() == View.VISIBLE) {
			upperMenuViews[6].setVisibility(View.GONE);
		} else if (upperMenuViews[7].getVisibility() == View.VISIBLE) {
			upperMenuViews[7].setVisibility(View.GONE);
		} else
			super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_delete:
			BitmapUtils.countChildren();
			// Calls the superclass directly, skipping the panel-closing logic above, so this
			// button leaves the screen at once.
			super.onBackPressed();
			break;

		case R.id.img_save:
			// Both option panels are hidden before the capture so they are not left open behind
			// the save.
			vaultLayout.setVisibility(View.GONE);
			brightnessLayout.setVisibility(View.GONE);
			BitmapUtils.countChildren();
			saveAndFinish();
			break;
		case R.id.img_cancel:
			upperMenuViews[4].setVisibility(View.GONE);
			// Discards the preview by pushing the committed image back to the effect fragment and
			// resetting previewBitmap to it.
			presetListener.onBitmapReady(OptionsActivity.photoBitmap);
			previewBitmap = OptionsActivity.photoBitmap;
			try {
				shapeListener.onBitmapReady(OptionsActivity.photoBitmap);
			} catch (NullPointerException e) {
			}

			break;
		case R.id.img_okay:
			// Commits the preview; later filters start from this image.
			OptionsActivity.photoBitmap = previewBitmap;
			upperMenuViews[4].setVisibility(View.GONE);
			break;
		case R.id.img_cancelSeek:
			brightnessLayout.setVisibility(View.GONE);
			presetListener.onBitmapReady(OptionsActivity.photoBitmap);
			previewBitmap = OptionsActivity.photoBitmap;
			try {
				shapeListener.onBitmapReady(OptionsActivity.photoBitmap);
			} catch (NullPointerException e) {
			}

			break;
		case R.id.img_okaySeek:
			OptionsActivity.photoBitmap = previewBitmap;

			brightnessLayout.setVisibility(View.GONE);
			break;
		case R.id.img_cancelF:
			// Hides the overlay without resetting frameSelected, so an earlier accepted frame is
			// still kept when the frame tab is reopened.
			imageView.setVisibility(View.GONE);
			upperMenuViews[5].setVisibility(View.GONE);
			break;
		case R.id.img_okayF:
			frameSelected = 1;
			imageView.setVisibility(View.VISIBLE);
			upperMenuViews[5].setVisibility(View.GONE);
			break;
		case R.id.img_cancelEdit:
			vaultLayout.setVisibility(View.GONE);
			presetListener.onBitmapReady(OptionsActivity.photoBitmap);
			previewBitmap = OptionsActivity.photoBitmap;
			try {
				shapeListener.onBitmapReady(OptionsActivity.photoBitmap);
			} catch (NullPointerException e) {
			}

			break;
		case R.id.img_okayEdit:
			vaultLayout.setVisibility(View.GONE);
			OptionsActivity.photoBitmap = previewBitmap;
			break;
		case R.id.lay_mirror:
			// Choosing the mirror tab re-enables the ratio tab.
			ratioEnabled = true;
			vaultLayout.setVisibility(View.GONE);
			brightnessLayout.setVisibility(View.GONE);
			showMenuItem(R.id.lay_mirror);
			break;

		case R.id.lay_shape:
			// The shape tab disables ratio changes and forces the canvas back to a screen-width
			// square, undoing any onStep ratio.
			ratioEnabled = false;
			brightnessLayout.setVisibility(View.GONE);
			vaultLayout.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
			layoutParam.height = screenWidth;
			layoutParam.width = screenWidth;
			mainLayout.setLayoutParams(layoutParam);

			showMenuItem(R.id.lay_shape);
			break;
		case R.id.lay_effect:
			vaultLayout.setVisibility(View.GONE);
			brightnessLayout.setVisibility(View.GONE);
			// Effects start from the photo accepted so far.
			((MirrorPreviewAdapter) effectRecycler.getAdapter()).sourceBitmap = OptionsActivity.photoBitmap;
			showMenuItem(R.id.lay_effect);
			break;
		case R.id.lay_frame:
			if (frameSelected != 1)
				imageView.setImageResource(R.drawable.transparent);
			vaultLayout.setVisibility(View.GONE);
			brightnessLayout.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			showMenuItem(R.id.lay_frame);
			break;
		case R.id.lay_ratio:
			vaultLayout.setVisibility(View.GONE);
			brightnessLayout.setVisibility(View.GONE);
			// The ratio panel opens only if the mirror tab, not the shape tab, was the last of the
			// two chosen; otherwise a toast explains why nothing opens.
			if (ratioEnabled)
				showMenuItem(R.id.lay_ratio);
			else
				Toast.makeText(this, R.string.not_wRatio, Toast.LENGTH_SHORT)
						.show();
			break;
		case R.id.lay_edit:
			showMenuItem(R.id.lay_edit);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, as Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_mirror);

		
		
		// Any exception from finding the ad view or loading the ad is caught and ignored, so the
		// rest of setup still runs.
		try{
			AdView mAdView = (AdView) findViewById(R.id.adView);
			
			AdRequest adRequest = new 
					AdRequest.Builder().build();
			
			mAdView.loadAd(adRequest);
		 }  catch (Exception e) {
	        }

		// Mirror starts
		mirrorRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Mirror);
		// The mirror strip is attached before initViews, which reads
		// EffectPickerAdapter.currentFragment.
		mirrorRecycler.setAdapter(new EffectPickerAdapter(this));
		mirrorRecycler.setHasFixedSize(true);
		mirrorRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager mirrorLayoutManager = new LinearLayoutManager(this);
		mirrorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mirrorRecycler.setLayoutManager(mirrorLayoutManager);

		initViews();
		// Until a filter reports, an okay button commits the photo as it is.
		previewBitmap = OptionsActivity.photoBitmap;

		shapeRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Shape);
		shapeRecycler.setAdapter(new ShapeAdapter(this));
		shapeRecycler.setHasFixedSize(true);
		shapeRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager shapeLayoutManager = new LinearLayoutManager(this);
		shapeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		shapeRecycler.setLayoutManager(shapeLayoutManager);

		ratioRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Ratio);
		ratioRecycler.setAdapter(new RatioAdapter(this));
		ratioRecycler.setHasFixedSize(true);
		ratioRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager ratioLayoutManager = new LinearLayoutManager(this);
		ratioLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		ratioRecycler.setLayoutManager(ratioLayoutManager);

		effectRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Effect);
		// Receives the committed image as it is at screen start; the effect tab click swaps in the
		// latest committed image later.
		effectRecycler.setAdapter(new MirrorPreviewAdapter(this,
				OptionsActivity.photoBitmap));
		effectRecycler.setHasFixedSize(true);
		effectRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager effectLayoutManager = new LinearLayoutManager(this);
		effectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		effectRecycler.setLayoutManager(effectLayoutManager);

		frameRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Frame);
		frameRecycler.setAdapter(new FrameAdapter(this, "1"));
		frameRecycler.setHasFixedSize(true);

		frameRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager frameLayoutManager = new LinearLayoutManager(this);
		frameLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		frameRecycler.setLayoutManager(frameLayoutManager);

		editRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Edit);
		editRecycler.setAdapter(new EditAdapter(this, 1));
		editRecycler.setHasFixedSize(true);

		editRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager editLayoutManager = new LinearLayoutManager(this);
		editLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		editRecycler.setLayoutManager(editLayoutManager);

	}

	/**
	 * True at start, so the ratio tab works until the shape tab is chosen.
	 */
	private boolean ratioEnabled = true;

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only stores the value; filtering waits for onStopTrackingTouch, so a drag is rendered
		// once on release.
		progressValue = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Shared by all six bars; showSeekBar leaves just one bar visible, so it holds the value of
	 * the bar being dragged.
	 */
	private int progressValue = 0;

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// A new GPUImage is built on each release and given one filter, chosen by the bar's id.
		jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(this);

		switch (seekBar.getId()) {
		case R.id.seek_Brightness:
			jp.co.cyberagent.android.gpuimage.g brightnessFilter = new jp.co.cyberagent.android.gpuimage.g();
			gpuImage.setFilter(brightnessFilter);
			FilterApplier brightness = new FilterApplier(brightnessFilter);
			// FilterApplier turns the raw progress into the filter's setting before rendering.
			brightness.applyProgress(progressValue);
			gpuImage.a();
			// Filters the committed OptionsActivity.photoBitmap rather than the last preview, so
			// repeated drags replace each other instead of stacking until an okay button commits.
			previewBitmap = gpuImage.getBitmapWithFilterApplied(OptionsActivity.photoBitmap);
			// Updates the effect fragment's display; the shape view is updated too when
			// shapeListener has been set.
			presetListener.onBitmapReady(previewBitmap);
			try {
				shapeListener.onBitmapReady(previewBitmap);
			} catch (NullPointerException e) {
			}
			break;

		case R.id.seek_Warmth:
			jp.co.cyberagent.android.gpuimage.bb warmthFilter = new jp.co.cyberagent.android.gpuimage.bb();
			gpuImage.setFilter(warmthFilter);
			FilterApplier warmth = new FilterApplier(warmthFilter);
			warmth.applyProgress(progressValue);
			gpuImage.a();
			previewBitmap = gpuImage.getBitmapWithFilterApplied(OptionsActivity.photoBitmap);
			presetListener.onBitmapReady(previewBitmap);
			try {
				shapeListener.onBitmapReady(previewBitmap);
			} catch (NullPointerException e) {
			}
			break;

		case R.id.seek_Contract:
			jp.co.cyberagent.android.gpuimage.m contrastFilter = new jp.co.cyberagent.android.gpuimage.m();
			gpuImage.setFilter(contrastFilter);
			FilterApplier contrast = new FilterApplier(contrastFilter);
			contrast.applyProgress(progressValue);
			gpuImage.a();
			previewBitmap = gpuImage.getBitmapWithFilterApplied(OptionsActivity.photoBitmap);
			presetListener.onBitmapReady(previewBitmap);
			try {
				shapeListener.onBitmapReady(previewBitmap);
			} catch (NullPointerException e) {
			}
			break;

		case R.id.seek_Saturation:
			jp.co.cyberagent.android.gpuimage.ba saturationFilter = new jp.co.cyberagent.android.gpuimage.ba();
			gpuImage.setFilter(saturationFilter);
			FilterApplier saturation = new FilterApplier(saturationFilter);
			saturation.applyProgress(progressValue);
			gpuImage.a();
			previewBitmap = gpuImage.getBitmapWithFilterApplied(OptionsActivity.photoBitmap);
			presetListener.onBitmapReady(previewBitmap);
			try {
				shapeListener.onBitmapReady(previewBitmap);
			} catch (NullPointerException e) {
			}
			break;

		case R.id.seek_tinit:
			jp.co.cyberagent.android.gpuimage.bl tintFilter = new jp.co.cyberagent.android.gpuimage.bl();
			gpuImage.setFilter(tintFilter);
			FilterApplier tint = new FilterApplier(tintFilter);
			tint.applyProgress(progressValue);
			gpuImage.a();
			previewBitmap = gpuImage.getBitmapWithFilterApplied(OptionsActivity.photoBitmap);
			presetListener.onBitmapReady(previewBitmap);
			try {
				shapeListener.onBitmapReady(previewBitmap);
			} catch (NullPointerException e) {
			}
			break;

		case R.id.seek_Bulr:
			// Progress is passed on unchanged as the radius, e.g. progress 12 gives radius 12.
			int radius = progressValue;
			// The blur task runs on the thread pool when EditorState.useThreadPool is set, otherwise
			// on the default serial executor.
			if (EditorState.useThreadPool)
				new BlurPreviewTask(MirrorActivity.this, radius)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new BlurPreviewTask(MirrorActivity.this, radius).execute();
			break;

		}
	}

}
