/*
 * Shows a draggable group's control items while the group holds focus and hides them when focus
 * leaves, logging each change.
 */
package jim.mirror.mirrorphotoeditor;

import android.util.Log;
import android.view.View;

class ControlFocusListener implements View.OnFocusChangeListener{
    
	final DraggableViewGroup viewGroup;

    ControlFocusListener(DraggableViewGroup sticker)
    {
    	viewGroup=sticker;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
        	Log.v("StickerView", "got the focus");
        	viewGroup.setControlItemsHidden(false);
        }
        else{
        	Log.v("StickerView", "lost the focus");
        	viewGroup.setControlItemsHidden(true);
        }
    }
}
