/*
 * Applies the clicked texture. It looks up the texture_N drawable that matches the clicked
 * position, blends it over the current photo and passes the result to the listeners that should
 * show it. Mode "F" blends over ImageFilterActivity.sourceBitmap and notifies only the activity.
 * Any other mode blends over OptionsActivity.photoBitmap and notifies the options fragment, the
 * activity and the shape fragment.
 */
package jim.mirror.mirrorphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

//////////////////////////////
// TEXTURE REFLECTION CLICK //
//         LISTENER         //     
//////////////////////////////

// DEFINE THE BEHAVIOR OF A TEXTURE BUTTON
class TextureClickListener implements View.OnClickListener {
	// DEFINE PARENT ADAPTER
	final TextureAdapter adapter;
	
	// GIVEN PARENT ADAPTER
	TextureClickListener(TextureAdapter textureAdapter) {
		adapter=textureAdapter;
	}

	// APPLY THE SELECTED TEXTURE
	@Override
	public void onClick(View v) {
		// The activity and EffectPickerAdapter.currentFragment must implement BitmapCallback, or
		// these casts throw.
		adapter.filterListener=(BitmapCallback) adapter.activity;
		adapter.optionsListener=(BitmapCallback) EffectPickerAdapter.currentFragment;
		adapter.fragmentListener=(BitmapCallback) ShapeAdapter.currentFragment;
		
		// Position 2 loads the drawable named "texture_3", matching the label numbering in
		// TextureAdapter.
		Bitmap texture= BitmapFactory.decodeResource(adapter.activity.getResources(),
	    	    adapter.activity.getResources().getIdentifier(
	    	        "texture_"+String.valueOf(((EffectViewHolder) v.getTag()).getPosition()+1), "drawable", adapter.activity.getPackageName()));
		if(adapter.mode.equals("F"))
		{
			TextureAdapter.selectedTexture=BitmapUtils.blendBitmaps(ImageFilterActivity.sourceBitmap, texture);
			adapter.filterListener.onBitmapReady(TextureAdapter.selectedTexture);
		}
		else
		{
			TextureAdapter.selectedTexture=BitmapUtils.blendBitmaps(OptionsActivity.photoBitmap, texture);
			adapter.optionsListener.onBitmapReady(TextureAdapter.selectedTexture);
			adapter.filterListener.onBitmapReady(TextureAdapter.selectedTexture);
			// A null ShapeAdapter.currentFragment, or a NullPointerException raised inside its
			// callback, is swallowed here.
			try {adapter.fragmentListener.onBitmapReady(TextureAdapter.selectedTexture);}catch(NullPointerException p){}
		}
			
	}
	
}
