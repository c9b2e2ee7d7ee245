/*
 * Shows a two-panel collage in which both TouchImageViewState views hold one bitmap: the
 * left-right mirror joined before the photo by BitmapUtils.joinSideBySide. onCreateView builds it
 * from the shared OptionsActivity.photoBitmap and couples the views through listeners that pass
 * each view to the other's setZoom. onBitmapReady rebuilds the same image from a supplied bitmap.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("NewApi")
public class MirrorCollage8Fragment extends Fragment implements BitmapCallback {

	TouchImageViewState topImageView;
	TouchImageViewState bottomImageView;

	public MirrorCollage8Fragment() {
	}

	/**
	 * Flips src across the chosen axis; a 400x300 photo with HORIZONTAL comes back 400x300 with
	 * its columns reversed, while a null axis leaves the matrix as identity and applies no flip.
	 */
	public static Bitmap mirrorBitmap(Bitmap src, Collage8MirrorAxis mirrorAxis) {
		Bitmap ret;
		Matrix m = new Matrix();
		if (mirrorAxis == Collage8MirrorAxis.HORIZONTAL) {
			m.preScale(-1, 1);
		} else if (mirrorAxis == Collage8MirrorAxis.VERTICAL) {
			m.preScale(1, -1);
		}
		ret = Bitmap
				.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m,
						true);
		return ret;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		Bitmap mirrorBitmap = mirrorBitmap(bitmap, Collage8MirrorAxis.HORIZONTAL);
		Bitmap croppedBitmap = BitmapUtils.joinSideBySide(mirrorBitmap, bitmap);
		topImageView.setImageBitmap(croppedBitmap);
		bottomImageView.setImageBitmap(croppedBitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mirror_collage8, container, false);
		topImageView = (TouchImageViewState) view.findViewById(R.id.topImage);
		bottomImageView = (TouchImageViewState) view
				.findViewById(R.id.bottomImage);
		// OptionsActivity.photoBitmap must already be set, since mirrorBitmap reads its width and
		// height.
		Bitmap mirrorBitmapTop = mirrorBitmap(OptionsActivity.photoBitmap,
				Collage8MirrorAxis.HORIZONTAL);
		Bitmap croppedBitmapTop = BitmapUtils.joinSideBySide(mirrorBitmapTop, OptionsActivity.photoBitmap);
		
		topImageView.setImageBitmap(croppedBitmapTop);
		// croppedBitmapTop goes to the bottom view as well, so both panels share one bitmap.
		bottomImageView.setImageBitmap(croppedBitmapTop);
		topImageView
				.setOnTouchImageViewListener(new Collage8TopZoomListener(this));
		bottomImageView
				.setOnTouchImageViewListener(new Collage8BottomZoomListener(this));
		return view;
	}
}
