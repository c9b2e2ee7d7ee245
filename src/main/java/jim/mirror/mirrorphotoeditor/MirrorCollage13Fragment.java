/*
 * Shows a two-panel collage in which both TouchImageViewStateHoriz views hold one bitmap: the
 * photo joined with its left-right mirror by BitmapUtils.joinSideBySide, photo first. onCreateView
 * builds it from the shared OptionsActivity.photoBitmap and couples the views through listeners
 * that pass each view to the other's setZoom. onBitmapReady rebuilds the same image from a
 * supplied bitmap.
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
public class MirrorCollage13Fragment extends Fragment implements BitmapCallback {

	TouchImageViewStateHoriz topImageView;
	TouchImageViewStateHoriz bottomImageView;

	public MirrorCollage13Fragment() {
	}

	/**
	 * Flips src across the chosen axis; a 400x300 photo with HORIZONTAL comes back 400x300 with
	 * its columns reversed, while a null axis leaves the matrix as identity and applies no flip.
	 */
	public static Bitmap mirrorBitmap(Bitmap src, Collage13MirrorAxis mirrorAxis) {
		Bitmap ret;
		Matrix m = new Matrix();
		if (mirrorAxis == Collage13MirrorAxis.HORIZONTAL) {
			m.preScale(-1, 1);
		} else if (mirrorAxis == Collage13MirrorAxis.VERTICAL) {
			m.preScale(1, -1);
		}
		ret = Bitmap
				.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m,
						true);
		return ret;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		Bitmap mirrorBitmap = mirrorBitmap(bitmap,
				Collage13MirrorAxis.HORIZONTAL);
		Bitmap croppedBitmap = BitmapUtils.joinSideBySide(bitmap,
				mirrorBitmap);
		topImageView.setImageBitmap(croppedBitmap);
		bottomImageView.setImageBitmap(croppedBitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mirror_collage13, container, false);
		topImageView = (TouchImageViewStateHoriz) view
				.findViewById(R.id.topImage);
		bottomImageView = (TouchImageViewStateHoriz) view
				.findViewById(R.id.bottomImage);

		// OptionsActivity.photoBitmap must already be set, since mirrorBitmap reads its width and
		// height.
		Bitmap mirrorBitmap = mirrorBitmap(OptionsActivity.photoBitmap, Collage13MirrorAxis.HORIZONTAL);
		Bitmap croppedBitmap = BitmapUtils.joinSideBySide(OptionsActivity.photoBitmap, mirrorBitmap);
		// Both views get the same joined bitmap object.
		topImageView.setImageBitmap(croppedBitmap);
		bottomImageView.setImageBitmap(croppedBitmap);
		topImageView
				.setOnTouchImageViewListener(new Collage13TopZoomListener(this));
		bottomImageView
				.setOnTouchImageViewListener(new Collage13BottomZoomListener(this));
		return view;
	}
}
