/*
 * Shows the shared photo twice, top and bottom, in two TouchImageViewStateHoriz views whose zoom
 * is linked. onCreateView fills both views from OptionsActivity.photoBitmap and registers a
 * listener on each that copies its zoom to the other. onBitmapReady later replaces both images
 * with a filtered result.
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
public class MirrorCollage10Fragment extends Fragment implements BitmapCallback {
	
	/**
	 * Assigned only in onCreateView, so onBitmapReady must not run before it.
	 */
	TouchImageViewStateHoriz topView;
    TouchImageViewStateHoriz bottomView;
	
	@Override
	public void onBitmapReady(Bitmap bitmap) {
		topView.setImageBitmap(bitmap);
		bottomView.setImageBitmap(bitmap);
	}

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {   
	    View result = inflater.inflate(R.layout.mirror_collage10, container, false);
	    
	    topView = (TouchImageViewStateHoriz)result.findViewById(R.id.topImage);
	    bottomView = (TouchImageViewStateHoriz)result.findViewById(R.id.bottomImage);

	    topView.setImageBitmap(OptionsActivity.photoBitmap);
	    bottomView.setImageBitmap(OptionsActivity.photoBitmap);
	    topView.setOnTouchImageViewListener(new Collage10TopZoomListener(this));

	    bottomView.setOnTouchImageViewListener(new Collage10BottomZoomListener(this));
	    
	    return result;
	}
}
