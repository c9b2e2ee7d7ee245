/*
 * Shows a two-panel collage built from the photo and one left-right mirrored copy, joined in
 * opposite order per panel by BitmapUtils.joinSideBySide. onCreateView builds both panels from the
 * shared OptionsActivity.photoBitmap, then couples the two TouchImageViewStateHoriz views through
 * listeners that pass each view to the other's setZoom. onBitmapReady repeats the same build for a
 * supplied bitmap, so the two paths must stay in step when the arrangement changes.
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
public class MirrorCollage14Fragment extends Fragment implements BitmapCallback {

	TouchImageViewStateHoriz topImageView;
	TouchImageViewStateHoriz bottomImageView;

	public MirrorCollage14Fragment() {
	}

	/**
	 * Flips src across the chosen axis; a 400x300 photo with HORIZONTAL comes back 400x300 with
	 * its columns reversed, while a null axis leaves the matrix as identity and applies no flip.
	 */
	public static Bitmap mirrorBitmap(Bitmap src, Collage14MirrorAxis mirrorAxis) {
		Bitmap ret;
		Matrix m = new Matrix();
		if (mirrorAxis == Collage14MirrorAxis.HORIZONTAL) {
			m.preScale(-1, 1);
		} else if (mirrorAxis == Collage14MirrorAxis.VERTICAL) {
			m.preScale(1, -1);
		}
		ret = Bitmap
				.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m,
						true);
		return ret;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		// One mirrored bitmap feeds both joins; only the argument order differs between the top
		// and bottom results.
		Bitmap mirrorBitmap = mirrorBitmap(bitmap,
				Collage14MirrorAxis.HORIZONTAL);
		Bitmap topCroppedBitmap = BitmapUtils.joinSideBySide(
				bitmap, mirrorBitmap);
		Bitmap bottomCroppedBitmap = BitmapUtils.joinSideBySide(
				mirrorBitmap, bitmap);
		topImageView.setImageBitmap(topCroppedBitmap);
		bottomImageView.setImageBitmap(bottomCroppedBitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mirror_collage14, container, false);
		topImageView = (TouchImageViewStateHoriz) view
				.findViewById(R.id.topImage);
		bottomImageView = (TouchImageViewStateHoriz) view
				.findViewById(R.id.bottomImage);
		// As in onBitmapReady, the top shows photo then mirror and the bottom mirror then photo.
		// OptionsActivity.photoBitmap must already be set.
		Bitmap mirrorBitmapTop = mirrorBitmap(OptionsActivity.photoBitmap,
				Collage14MirrorAxis.HORIZONTAL);
		Bitmap croppedBitmapTop = BitmapUtils.joinSideBySide(OptionsActivity.photoBitmap,
				mirrorBitmapTop);

		topImageView.setImageBitmap(croppedBitmapTop);
		// The bottom join reuses mirrorBitmapTop instead of flipping the photo a second time.
		bottomImageView.setImageBitmap(BitmapUtils.joinSideBySide(mirrorBitmapTop,
				OptionsActivity.photoBitmap));
		topImageView
				.setOnTouchImageViewListener(new Collage14TopZoomListener(this));
		bottomImageView
				.setOnTouchImageViewListener(new Collage14BottomZoomListener(this));
		return view;
	}
}
