package jim.mirror.mirrorphotoeditor;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

///////////////////////
// DRAG STICKER TEXT //
// TOUCH LISTENER    //
///////////////////////

//DEFINE HOW STICKERS BEHAVE WHEN DRAGGED
class DragTouchListener  implements View.OnTouchListener {

	// DEFINE DRAGGABLE VIEW GROUP
	final DraggableViewGroup viewGroup;
	
	// GIVEN DRAGGABLE	VIEW GROUP
	DragTouchListener(DraggableViewGroup draggable) {
		viewGroup=draggable;
	}

	// BUTTON INTERACTION BEHAVIOR
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // Any touch shows the controls again.
        viewGroup.setControlItemsHidden(false);

        // Only views tagged as a DraggableViewGroup are moved; other events are still consumed.
        if(v.getTag().equals("DraggableViewGroup")){	
	        switch (event.getAction()){
	        	case MotionEvent.ACTION_DOWN:
	                Log.v("StickerView", "sticker view action down");
	                // SET LAST RAW LOCATION
	                viewGroup.lastRawX = event.getRawX();
	                viewGroup.lastRawY = event.getRawY();
	                break;
	            case MotionEvent.ACTION_UP:
	                Log.v("StickerView", "sticker view action up");
	                break;
	            case MotionEvent.ACTION_MOVE:
	                Log.v("StickerView", "sticker view action move");
	                
	                // Moves by the change in screen position since the last event, so the view
	                // tracks the finger regardless of its own offset.
	                float dX = event.getRawX() - viewGroup.lastRawX;
	                float dY = event.getRawY() - viewGroup.lastRawY;
	            	viewGroup.setX(viewGroup.getX() + dX);
	            	viewGroup.setY(viewGroup.getY()+dY);

	                // SAVE LAST RAW POSITION FOR NEXT MOVE
	                viewGroup.lastRawX = event.getRawX();
	                // Updating the last position each move keeps deltas incremental and avoids
	                // jumps.
	                viewGroup.lastRawY = event.getRawY();
	                break;
	        }
        }
        // Always true so the whole gesture stays with this listener.
        return true;
	}
}
