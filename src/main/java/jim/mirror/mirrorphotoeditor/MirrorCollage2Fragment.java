/*
 * Shows the photo in a left and a right TouchImageViewState, with the left view turned about its
 * vertical axis so it is drawn left-right flipped. Each view's listener passes that view to the
 * other's setZoom, coupling their zoom.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("NewApi")
public class MirrorCollage2Fragment extends Fragment implements BitmapCallback {
	TouchImageViewState leftImageView;
	TouchImageViewState rightImageView;

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		leftImageView.setImageBitmap(bitmap);
		rightImageView.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mirror_collage2, container, false);
		leftImageView = (TouchImageViewState) view.findViewById(R.id.leftImage);
		rightImageView = (TouchImageViewState) view
				.findViewById(R.id.rightImage);
		leftImageView.setImageBitmap(OptionsActivity.photoBitmap);
		rightImageView.setImageBitmap(OptionsActivity.photoBitmap);
		// The toggle maps 0 to -180 and -180 to 0; with a rotationY of 0 from the layout the left
		// view ends at -180, which draws it mirrored left-right.
		leftImageView
				.setRotationY((leftImageView.getRotationY() == -180.0f) ? 0.0f
						: -180.0f);
		leftImageView
				.setOnTouchImageViewListener(new Collage2LeftZoomListener(this));
		rightImageView
				.setOnTouchImageViewListener(new Collage2RightZoomListener(this));
		return view;
	}
}
