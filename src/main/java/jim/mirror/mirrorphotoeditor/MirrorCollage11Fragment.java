/*
 * Shows the photo in two TouchImageViewState views, with the lower copy upside down and the zoom
 * of the two views linked. onCreateView sets both images from OptionsActivity.photoBitmap and
 * wires a listener on each view that pushes its zoom onto the other. onBitmapReady swaps in
 * filtered bitmaps later.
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
public class MirrorCollage11Fragment extends Fragment implements BitmapCallback {
	
	/**
	 * Assigned in onCreateView, which has to run before any onBitmapReady call.
	 */
	TouchImageViewState topView;
    TouchImageViewState bottomView;
	
	@Override
	public void onBitmapReady(Bitmap bitmap) {
		// A filtered result gets the same 180-degree turn on the bottom view as in onCreateView.
		topView.setImageBitmap(bitmap);
		bottomView.setImageBitmap(BitmapUtils.rotateBitmap(bitmap, 180.0F));
	}

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {   
	    View result = inflater.inflate(R.layout.mirror_collage11, container, false);
	    
	    topView = (TouchImageViewState)result.findViewById(R.id.topImage);
	    bottomView = (TouchImageViewState)result.findViewById(R.id.bottomImage);

	    topView.setImageBitmap(OptionsActivity.photoBitmap);
	    // The bottom view is turned 180 degrees, in the pixels themselves.
	    bottomView.setImageBitmap(BitmapUtils.rotateBitmap(OptionsActivity.photoBitmap, 180.0F));
	    
	    // Each view's listener copies that view's zoom to its partner, so zooming either half
	    // moves both.
	    topView.setOnTouchImageViewListener(new Collage11TopZoomListener(this));

	    bottomView.setOnTouchImageViewListener(new Collage11BottomZoomListener(this));
	    
	    return result;
	}
}
