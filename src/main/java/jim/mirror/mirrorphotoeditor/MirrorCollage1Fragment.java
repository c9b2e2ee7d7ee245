/*
 * Shows the photo side by side in two TouchImageViewState views, with the right one mirrored so
 * the pair reads as a reflection, and keeps their zoom in step. onCreateView sets both images from
 * OptionsActivity.photoBitmap, flips the right view and links the zoom; onBitmapReady later
 * replaces both bitmaps.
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
public class MirrorCollage1Fragment extends Fragment implements BitmapCallback {
	
	TouchImageViewState rightView;
    TouchImageViewState leftView;
	
	@Override
	public void onBitmapReady(Bitmap bitmap) {
		leftView.setImageBitmap(bitmap);
		rightView.setImageBitmap(bitmap);
	}

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {   
	    View result = inflater.inflate(R.layout.mirror_collage1, container, false);

	    
	    leftView = (TouchImageViewState)result.findViewById(R.id.leftImage);
	    rightView = (TouchImageViewState)result.findViewById(R.id.rightImage);
	    
	    leftView.setImageBitmap(OptionsActivity.photoBitmap);
	    rightView.setImageBitmap(OptionsActivity.photoBitmap);
	    
	    // A rotation of -180 goes back to 0, anything else goes to -180. From the usual 0 the
	    // right view turns about its vertical axis and shows mirrored. The turn belongs to the
	    // view, so it also covers bitmaps set later.
	    rightView.setRotationY(rightView.getRotationY()==-(180) ? 0 : -(180));
	    
	    // Each side's listener copies its zoom onto the other side.
	    leftView.setOnTouchImageViewListener(new Collage1LeftZoomListener(this));
	    rightView.setOnTouchImageViewListener(new Collage1RightZoomListener(this));
	    
	    return result;
	}
}
