/*
 * Reads the saved file's path from the launching intent, decodes it into the preview and offers it
 * to other apps when the share button is tapped. The frame's sizing is posted to run after layout,
 * and the share step reuses the same imagePath.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the picture just saved, in a square frame, and shares it through the system chooser.
 */
public class ShareImageActivity extends Activity implements View.OnClickListener {

	/**
	 * The saved file's path, from the "uri" extra.
	 */
	String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		imagePath = getIntent().getStringExtra("uri");
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_share);
		// Posted so the runnable runs once the frame is attached and laid out, when it has a size.
		frameLayout.post(new FrameLayoutSquareRunnable(this, frameLayout));
		((ImageView) findViewById(R.id.img_share)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
		findViewById(R.id.btn_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(intent, getResources().getText(R.string.txt_shareImag).toString()));
	}
}
