/*
 * Filter editor that works on a picture shared through static fields. It takes the bitmap from
 * ShapeActivity or ScrapbookActivity depending on the "img" extra, previews edits, and on the
 * final button hands the accepted bitmap back. sourceBitmap holds the accepted result,
 * filteredBitmap the pending preview, and backupBitmap the starting picture. onProgress maps an
 * option index to an effect list or to one of six seek bars. Releasing a bar renders its filter
 * into filteredBitmap; okay promotes that preview to sourceBitmap, and cancel shows sourceBitmap
 * again.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.ba;
import jp.co.cyberagent.android.gpuimage.bb;
import jp.co.cyberagent.android.gpuimage.bl;
import jp.co.cyberagent.android.gpuimage.g;
import jp.co.cyberagent.android.gpuimage.m;

@SuppressLint("NewApi")
public class ImageFilterActivity extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, BitmapCallback, ProgressListener {

	/**
	 * These bitmaps are static, so they outlive each activity instance; onCreate reassigns them
	 * whenever extras are present.
	 */
	public static Bitmap sourceBitmap, filteredBitmap;
	public static Bitmap backupBitmap;
	ImageView previewView;
	BitmapCallback resultListener;
	ProgressDialog progressDialog;
	public static ProgressBar progressBar;
	String source;

	/** effect adapter. */
	MirrorThumbAdapter effectAdapter;

	/** effect adapter. */
	OverlayAdapter effectsAdapter;

	/** adjust adapter. */
	TextureAdapter adjustAdapter;
	/** layout of effectPanel. */
	LinearLayout effectPanel;
	/** layout of seekPanel. */
	LinearLayout seekPanel;

	private SeekBar brightnessBar, warmthBar, contrastBar, saturationBar,
			blurBar, tintBar;

	/**
	 * Holds the last value reported by any of the six bars; onStopTrackingTouch applies it to
	 * whichever bar was released.
	 */
	int progress = 0;
	private RecyclerView lightRecycler;
	private RecyclerView editRecycler;

	/**
	 * Will set the adapters for the RecyclerView
	 *
	 * @param state
	 */
	private void setRecyclerAdapter(int state) {

		effectPanel.setVisibility(View.VISIBLE);
		if (state == 1) {
			// Effects start from the picture accepted so far.
			effectAdapter.sourceBitmap = sourceBitmap;
			lightRecycler.setAdapter(effectAdapter);
		}
		if (state == 2) {
			lightRecycler.setAdapter(effectsAdapter);
		} else if (state == 3) {
			lightRecycler.setAdapter(adjustAdapter);
		}

		lightRecycler.setHasFixedSize(true);
		// lay the items out in a horizontal list
		lightRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager lightLayoutManager = new LinearLayoutManager(this);
		lightLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		lightRecycler.setLayoutManager(lightLayoutManager);

	}

	/**
	 * Filled in onCreate with the same views as the six bars, so showSeekBar must not run before
	 * onCreate.
	 */
	private View[] seekViews = new View[6];

	/**
	 * This method will show the seek bar that is used to change the intensity
	 * of the respective effect selected.
	 *
	 * @param id
	 *            it is the id of view selected.
	 */
	public void showSeekBar(int id) {
		// Shows the panel and exactly the one bar whose id matches; an unknown id leaves the panel
		// open with every bar hidden.
		seekPanel.setVisibility(View.VISIBLE);
		for (int i = 0; i < seekViews.length; i++) {
			if (seekViews[i].getId() == id) {
				seekViews[i].setVisibility(View.VISIBLE);
			} else {
				seekViews[i].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the filtered bitmap in the preview.
	 * */
	@Override
	public void onBitmapReady(Bitmap bitmap) {

		// The delivered bitmap becomes the pending preview, so a later okay accepts it.
		filteredBitmap = bitmap;
		previewView.setImageBitmap(filteredBitmap);

	}

	/**
	 * Shows the adapter or the seek bar for the selected option.
	 * */
	@Override
	public void onProgress(int progress) {

		// Indexes 0 to 2 pick the thumbnail, overlay or texture list, and 3 to 8 each pick a bar;
		// for example, 5 opens the contrast bar. Any other value does nothing.
		if (progress == 0) {
			setRecyclerAdapter(1);
		} else if (progress == 1) {
			setRecyclerAdapter(2);

		} else if (progress == 2) {
			setRecyclerAdapter(3);
		}

		else if (progress == 3) {
			showSeekBar(R.id.seek_Brightness);
		} else if (progress == 4) {
			showSeekBar(R.id.seek_Warmth);
		} else if (progress == 5) {
			showSeekBar(R.id.seek_Contract);
		} else if (progress == 6) {
			showSeekBar(R.id.seek_Saturation);
		} else if (progress == 7) {
			showSeekBar(R.id.seek_tinit);
		} else if (progress == 8) {
			showSeekBar(R.id.seek_Bulr);
		}

	}



	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_delete:
			// Going back to the original also makes it the base that the final button writes back.
			sourceBitmap = backupBitmap;
			previewView.setImageBitmap(backupBitmap);
			break;
		case R.id.btn_final_:
			// For the shape path the result is written straight into ShapeActivity's statics;
			// otherwise it goes through resultListener.
			if (source.equals("shap")) {
				ShapeActivity.topView.setImageBitmap(sourceBitmap);
				ShapeActivity.currentBitmap = sourceBitmap;
			} else {
				resultListener.onBitmapReady(sourceBitmap);
			}
			// Leaving through onBackPressed finishes this screen once the result has been handed
			// over.
			onBackPressed();

			break;

		case R.id.img_cancelEffect:// select cancel
			effectPanel.setVisibility(View.GONE);
			previewView.setImageBitmap(sourceBitmap);
			break;

		case R.id.img_okayEffect:// select okay
			effectPanel.setVisibility(View.GONE);
			// Promotes the preview, so later effects and bars start from it.
			sourceBitmap = filteredBitmap;
			previewView.setImageBitmap(sourceBitmap);
			break;

		case R.id.img_cancelSeek:// select cancel
			seekPanel.setVisibility(View.GONE);
			previewView.setImageBitmap(sourceBitmap);
			break;

		case R.id.img_okaySeek:// select okay

			sourceBitmap = filteredBitmap;
			seekPanel.setVisibility(View.GONE);
			previewView.setImageBitmap(sourceBitmap);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_filter);

		previewView = (ImageView) findViewById(R.id.image_filter);

		try {

			AdRequest adRequest = new AdRequest.Builder()
					.build();
			AdView adView = (AdView) this.findViewById(R.id.adView);
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}
		Bundle b = getIntent().getExtras();
		if (b != null) {

			source = b.getString("img");
			if (source.equals("shap")) {
				sourceBitmap = ShapeActivity.currentBitmap;
			} else {
				sourceBitmap = ScrapbookActivity.selectedBitmap;
				resultListener = new ScrapbookActivity();
			}

			// Keeps the incoming picture so the delete button can revert to it.
			backupBitmap = sourceBitmap;
			// Okay before any choice keeps this picture, not a preview left from an earlier visit.
			filteredBitmap = sourceBitmap;

		}

		previewView.setImageBitmap(sourceBitmap);

		// Created with the initial picture; setRecyclerAdapter refreshes its source each time the
		// list opens.
		effectAdapter = new MirrorThumbAdapter(this, sourceBitmap);

		seekPanel = (LinearLayout) findViewById(R.id.up_bightness);
		effectPanel = (LinearLayout) findViewById(R.id.res_vault);
		lightRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Light);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		brightnessBar = (SeekBar) findViewById(R.id.seek_Brightness);
		warmthBar = (SeekBar) findViewById(R.id.seek_Warmth);
		contrastBar = (SeekBar) findViewById(R.id.seek_Contract);
		saturationBar = (SeekBar) findViewById(R.id.seek_Saturation);
		tintBar = (SeekBar) findViewById(R.id.seek_tinit);
		blurBar = (SeekBar) findViewById(R.id.seek_Bulr);

		brightnessBar.setOnSeekBarChangeListener(this);
		warmthBar.setOnSeekBarChangeListener(this);
		contrastBar.setOnSeekBarChangeListener(this);
		saturationBar.setOnSeekBarChangeListener(this);
		tintBar.setOnSeekBarChangeListener(this);
		blurBar.setOnSeekBarChangeListener(this);

		editRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Edit);
		editRecycler.setAdapter(new EditAdapter(
				ImageFilterActivity.this, 2));
		editRecycler.setHasFixedSize(true);
		// lay the items out in a horizontal list
		editRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager editLayoutManager = new LinearLayoutManager(this);
		editLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		editRecycler.setLayoutManager(editLayoutManager);

		seekViews[0] = findViewById(R.id.seek_Brightness);
		seekViews[1] = findViewById(R.id.seek_Warmth);
		seekViews[2] = findViewById(R.id.seek_Contract);
		seekViews[3] = findViewById(R.id.seek_Saturation);
		seekViews[4] = findViewById(R.id.seek_tinit);
		seekViews[5] = findViewById(R.id.seek_Bulr);

		effectsAdapter = new OverlayAdapter(this, "F");
		adjustAdapter = new TextureAdapter(this, "F");

	}

	/** {@inheritDoc} */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Stored whether or not the change came from the user.
		this.progress = progress;
	}

	/** {@inheritDoc} */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/** {@inheritDoc} */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		// Every filter renders from sourceBitmap, not from filteredBitmap, so moving two bars
		// without pressing okay keeps only the last one's effect.
		GPUImage gpuImage = new GPUImage(ImageFilterActivity.this);
		switch (seekBar.getId()) {
		case R.id.seek_Brightness:
			g filterBrightness = new g();
			gpuImage.setFilter(filterBrightness);
			// The bar's value reaches the filter through FilterApplier before the bitmap is
			// rendered.
			FilterApplier brightness = new FilterApplier(filterBrightness);
			brightness.applyProgress(progress);
			gpuImage.a();
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
			previewView.setImageBitmap(filteredBitmap);

			break;

		case R.id.seek_Warmth:
			bb warmthFilter = new bb();
			gpuImage.setFilter(warmthFilter);
			FilterApplier warmth = new FilterApplier(warmthFilter);
			warmth.applyProgress(progress);
			gpuImage.a();
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
			previewView.setImageBitmap(filteredBitmap);

			break;

		case R.id.seek_Contract:
			m contrastFilter = new m();
			gpuImage.setFilter(contrastFilter);
			FilterApplier contrast = new FilterApplier(contrastFilter);
			contrast.applyProgress(progress);
			gpuImage.a();
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
			previewView.setImageBitmap(filteredBitmap);

			break;

		case R.id.seek_Saturation:
			ba filterSaturation = new ba();
			gpuImage.setFilter(filterSaturation);
			FilterApplier saturation = new FilterApplier(filterSaturation);
			saturation.applyProgress(progress);
			gpuImage.a();
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
			previewView.setImageBitmap(filteredBitmap);

			break;

		case R.id.seek_Bulr:

			// Blur runs as a background task; the flag chooses the parallel thread pool or the
			// default executor. This branch does not set filteredBitmap itself.
			if (EditorState.useThreadPool) {

				FilterApplyTask task = new FilterApplyTask(ImageFilterActivity.this,
						progress);

				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				FilterApplyTask task = new FilterApplyTask(ImageFilterActivity.this,
						progress);

				task.execute();
			}
			break;

		case R.id.seek_tinit:
			bl filterTintShade = new bl();
			gpuImage.setFilter(filterTintShade);
			FilterApplier tint = new FilterApplier(filterTintShade);
			tint.applyProgress(progress);
			gpuImage.a();
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
			previewView.setImageBitmap(filteredBitmap);

			break;

		default:
			break;

		}

	}
}
