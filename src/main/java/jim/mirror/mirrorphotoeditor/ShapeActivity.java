package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;

import jim.libs.android.views.maskableframelayout.MaskableFrameLayout;

/**
 * Shape editor: the photo shows only inside the chosen shape, over a background of the user's
 * choice and under an optional frame, on a square canvas that is saved for the sticker screen.
 */
public class ShapeActivity extends Activity implements View.OnClickListener, FrameSelectListener, ValueChangeListener {

	/**
	 * Static so the filter screen and the frame list can reach the photo and the frame.
	 */
	public static ImageView topView;
	/**
	 * Static, so if decoding throws it keeps whatever an earlier run left, possibly null.
	 */
	public static Bitmap currentBitmap;
	public static ImageView frameView;
	ImageView backgroundView;
	MaskableFrameLayout maskLayout;
	FrameLayout frameLayout;
	private RecyclerView recyclerView;
	private LayoutAdapter layoutAdapter;
	private BackgroundAdapter backgroundAdapter;
	private FrameAdapter frameAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shape);
		topView = (ImageView) findViewById(R.id.img_top);
		frameView = (ImageView) findViewById(R.id.img_frame);
		backgroundView = (ImageView) findViewById(R.id.img_background);
		maskLayout = (MaskableFrameLayout) findViewById(R.id.mask_layout);
		frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
		// The canvas is a square as wide as the screen.
		frameLayout.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;

		// The camera flow clears the picker list and leaves the photo decoded; the gallery flow
		// leaves only its uri.
		if (ImagePickerActivity.selectedImages == null) {
			currentBitmap = OptionsActivity.photoBitmap;
		} else {
			try {
				currentBitmap = BitmapLoader.getBitmapFromUri(OptionsActivity.photoUri, this);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		topView.setImageBitmap(currentBitmap);

		recyclerView = (RecyclerView) findViewById(R.id.res_recyclerview_);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		layoutAdapter = new LayoutAdapter(this, "2");
		backgroundAdapter = new BackgroundAdapter(this, "2");
		frameAdapter = new FrameAdapter(this, "2");

		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);
		findViewById(R.id.btn_shape).setOnClickListener(this);
		findViewById(R.id.btn_change_bg).setOnClickListener(this);
		findViewById(R.id.btn_change_frame).setOnClickListener(this);
		findViewById(R.id.btn_change_filter).setOnClickListener(this);
	}

	// shows the list with the given adapter, or closes it when that list is already shown
	private void togglePanel(RecyclerView.Adapter adapter) {
		if (recyclerView.getVisibility() == View.VISIBLE && recyclerView.getAdapter() == adapter) {
			recyclerView.setVisibility(View.GONE);
		} else {
			recyclerView.setAdapter(adapter);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.btn_shape:
				togglePanel(layoutAdapter);
				break;
			case R.id.btn_change_bg:
				togglePanel(backgroundAdapter);
				break;
			case R.id.btn_change_frame:
				togglePanel(frameAdapter);
				break;
			case R.id.btn_change_filter:
				Intent intent = new Intent(this, ImageFilterActivity.class);
				intent.putExtra("img", "shap");
				startActivity(intent);
				break;
			case R.id.btn_save:
				// The capture includes the mask, background and frame as shown. finish() follows
				// so that back from the sticker screen skips this editor.
				EditorState.editedBitmap = BitmapUtils.captureLayout(frameLayout);
				startActivity(new Intent(this, StickerActivity.class));
				finish();
				break;
		}
	}

	@Override
	public void onFrameSelected(String name) {
		// "trans_crop" or "layout_n": the photo shows only where that drawable is opaque.
		maskLayout.setMask(getResources().getDrawable(getResources().getIdentifier(name, "drawable", getPackageName())));
	}

	@Override
	public void onValueChanged(int value) {
		// 0 picks a picture, 1 is the photo itself blurred, and n from 2 upward is back_(n-1).
		if (value == 0) {
			Intent intent = new Intent(this, ImagePickerActivity.class);
			intent.putExtra("max", 1);
			// Request code 4 is the one that onActivityResult checks for.
			startActivityForResult(intent, 4);
		} else if (value == 1) {
			backgroundView.setImageBitmap(EditorState.blurBitmap(this, currentBitmap, 100));
		} else {
			// For example, value 3 loads back_2.
			backgroundView.setImageResource(getResources().getIdentifier("back_" + String.valueOf(value - 1), "drawable", getPackageName()));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == 4) {
			// Uses the first entry the picker left in its static list, read as a local file path.
			backgroundView.setImageURI(Uri.parse("file://" + ImagePickerActivity.selectedImages.get(0)));
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open list, and only then leaves the screen.
		if (recyclerView.getVisibility() == View.VISIBLE) {
			recyclerView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
}
