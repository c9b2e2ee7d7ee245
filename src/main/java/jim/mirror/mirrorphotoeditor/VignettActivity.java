package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.b.a.a.ColorPickerDialogBuilder;

import jim.libs.android.views.maskableframelayout.ImageViewVignette;

/**
 * Last editing step: a vignette over the edited picture (EditorState.editedBitmap) whose
 * intensity, feather and colour the user sets before saving and sharing.
 */
public class VignettActivity extends Activity implements View.OnClickListener, DialogInterface.OnDismissListener {

	/**
	 * The colour last confirmed in the colour picker.
	 */
	public static int selectedColor;
	ImageViewVignette vignetteView;
	com.gc.materialdesign.b.a_2 progressDialog;
	/**
	 * Path of the saved picture, set by SaveImageTask.
	 */
	String savedUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vignett);
		vignetteView = (ImageViewVignette) findViewById(R.id.vignetteView);
		// Shows the shared editedBitmap as the previous step left it.
		vignetteView.setImageBitmap(EditorState.editedBitmap);
		// Starts at the view's own black, so a cancelled first pick leaves the vignette as it is.
		selectedColor = Color.BLACK;
		((SeekBar) findViewById(R.id.seek_intensity)).setOnSeekBarChangeListener(new VignetteIntensityListener(this));
		((SeekBar) findViewById(R.id.seek_feather)).setOnSeekBarChangeListener(new VignetteFeatherListener(this));
		findViewById(R.id.btn_color).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_color:
				// Each click builds a fresh dialog; the dismiss listener applies its outcome.
				AlertDialog dialog = new ColorPickerDialogBuilder(this)
						.setOnColorSelectedListener(new ColorSelectListener(this))
						.setPositiveButton("OK", new ColorListClickListener(this))
						.setNegativeButton("Cancel", new DialogClickListener(this))
						.build();
				// OK stores the colour before the dialog closes, so the vignette takes it here.
				dialog.setOnDismissListener(this);
				dialog.show();
				break;
			case R.id.btn_save:
				new SaveImageTask(this).execute();
				break;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Runs on every dismiss, Cancel included; it then reapplies the last confirmed colour, so
		// nothing changes.
		vignetteView.setVignetteColor(selectedColor);
	}
}
