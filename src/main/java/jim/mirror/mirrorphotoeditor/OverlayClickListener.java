/*
 * Blends the tapped overlay onto the current photo and hands the result to each target callback.
 */
package jim.mirror.mirrorphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class OverlayClickListener implements View.OnClickListener {

	OverlayAdapter adapter;
	
	OverlayClickListener(OverlayAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void onClick(View v) {
		// The targets are read again on every click, so they follow whichever fragments are
		// showing at that moment.
		adapter.secondTarget = (BitmapCallback) adapter.activity;
		adapter.firstTarget = (BitmapCallback) EffectPickerAdapter.currentFragment;
		adapter.thirdTarget = (BitmapCallback) ShapeAdapter.currentFragment;
		// The drawable is found by name from the position, so position 2 looks up "overlay_3".
		Bitmap bitmapToBlend = BitmapFactory.decodeResource(adapter.activity.getResources(), adapter.activity.getResources().getIdentifier("overlay_" + String.valueOf(((EffectViewHolder) v.getTag()).getPosition() + 1), "drawable", adapter.activity.getPackageName()));
		if(adapter.mode.equals("F")) {
			adapter.overlayBitmap = BitmapUtils.blendBitmaps(ImageFilterActivity.sourceBitmap, bitmapToBlend);
			adapter.secondTarget.onBitmapReady(adapter.overlayBitmap);
		} else {
			adapter.overlayBitmap = BitmapUtils.blendBitmaps(OptionsActivity.photoBitmap, bitmapToBlend);
			adapter.firstTarget.onBitmapReady(adapter.overlayBitmap);
			adapter.secondTarget.onBitmapReady(adapter.overlayBitmap);
			try {
				// The shape fragment may be null; catching the NullPointerException still leaves
				// the first two targets updated.
				adapter.thirdTarget.onBitmapReady(adapter.overlayBitmap);
			}
			catch(NullPointerException e) {}
		}
	}
}
