package jim.mirror.mirrorphotoeditor;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

///////////////////////
// DRAG STICKER TEXT //
// TOUCH LISTENER    //
///////////////////////

//DEFINE HOW STICKERS BEHAVE WHEN DRAGGED
class VerticalDragTouchListener  implements View.OnTouchListener{
	
	// DEFINE PARENT ACTIVITY
	final StickerActivity activity;
	
	//GIVEN PARENT ACTIVITY
	VerticalDragTouchListener(StickerActivity stickerActivity)
	{
		activity=stickerActivity;
	}

	// BUTTON INTERACTION BEHAVIOR
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The view must sit in a FrameLayout, or this cast fails.
		FrameLayout.LayoutParams lP = (FrameLayout.LayoutParams) v.getLayoutParams();
		switch (event.getAction()){
		    case MotionEvent.ACTION_DOWN:
		    	break;
		    case MotionEvent.ACTION_MOVE:
		            // getY() is relative to the view itself, so adding it moves the top margin by
		            // how far the finger is from the view's top; leftMargin is pinned so drags
		            // stay vertical.
		            lP.topMargin += (int) event.getY();
					lP.leftMargin=0;
					v.setLayoutParams(lP);
					break;
		    case MotionEvent.ACTION_UP:
		        break;
		    
		}
		// Returns true for every event so MOVE events keep arriving after DOWN.
		return true;
	}
}
