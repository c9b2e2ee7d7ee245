/*
 * Shows the photo in two TouchImageViewStateNine views, with the lower one mirrored left to right
 * and the zoom of the pair linked. onCreateView fills both from OptionsActivity.photoBitmap and
 * registers a listener on each that copies its zoom to the other. onBitmapReady replaces both
 * images.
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
public class MirrorCollage12Fragment extends Fragment implements BitmapCallback {
	
	TouchImageViewStateNine topView;
    TouchImageViewStateNine bottomView;
	
	@Override
	public void onBitmapReady(Bitmap bitmap) {
		topView.setImageBitmap(bitmap);
		bottomView.setImageBitmap(bitmap);
	}

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {   
	    View result = inflater.inflate(R.layout.mirror_collage12, container, false);
	    
	    topView = (TouchImageViewStateNine)result.findViewById(R.id.topImage);
	    bottomView = (TouchImageViewStateNine)result.findViewById(R.id.bottomImage);

	    topView.setImageBitmap(OptionsActivity.photoBitmap);
	    bottomView.setImageBitmap(OptionsActivity.photoBitmap);
	    // Toggles the Y rotation: -180 becomes 0, any other value becomes -180. A view at 0
	    // therefore ends at -180 and is drawn mirrored. Because this is a view transform and not a
	    // pixel change, bitmaps set later by onBitmapReady stay mirrored with no extra step.
	    bottomView.setRotationY(bottomView.getRotationY()==-(180) ? 0 : -(180));

	    topView.setOnTouchImageViewListener(new Collage12TopZoomListener(this));

	    bottomView.setOnTouchImageViewListener(new Collage12BottomZoomListener(this));
	    
	    return result;
	}
}
