package jim.mirror.mirrorphotoeditor;

import android.widget.FrameLayout;
import android.widget.ImageView;

///////////////////////
// LOADING IMAGE     //
// VIEW HOLDER   	 //
///////////////////////

//DEFINE THE VIEW HOLDER
class GalleryViewHolder {
	// DEFINE THE VIEW ADAPTER 
	final GalleryAdapter adapter;
	//DEFINE THE FRAME AND IMAGE
	FrameLayout frame;
    /**
     * Filled once per inflated row and reused when the row is recycled.
     */
    ImageView image;
    
    // GIVEN PARENT VIEW ADAPTER
    GalleryViewHolder(GalleryAdapter galleryAdapter)
    {
    	adapter=galleryAdapter;
    }
	
}
