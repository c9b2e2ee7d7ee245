/*
 * Puts the same unaltered photo into a top and a bottom TouchImageViewState and couples their
 * zoom: each view's listener passes that view to the other's setZoom. onCreateView takes the photo
 * from OptionsActivity.photoBitmap; onBitmapReady later gives both views a new bitmap.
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
public class MirrorCollage3Fragment extends Fragment implements BitmapCallback {

	TouchImageViewState topImageView;
	TouchImageViewState bottomImageView;

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		topImageView.setImageBitmap(bitmap);
		bottomImageView.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mirror_collage3, container, false);
		topImageView = (TouchImageViewState) view.findViewById(R.id.topImage);
		bottomImageView = (TouchImageViewState) view
				.findViewById(R.id.bottomImage);
		topImageView.setImageBitmap(OptionsActivity.photoBitmap);
		bottomImageView.setImageBitmap(OptionsActivity.photoBitmap);
		topImageView
				.setOnTouchImageViewListener(new Collage3TopZoomListener(this));
		bottomImageView
				.setOnTouchImageViewListener(new Collage3BottomZoomListener(this));
		return view;
	}
}
