/*
 * Rotates a draggable group as a touch moves around the group's centre. ACTION_DOWN works out that
 * centre in raw screen coordinates. Each ACTION_MOVE then sets the rotation from the touch's angle
 * about that centre. Every touch first shows the group's controls, and all events are consumed.
 */
package jim.mirror.mirrorphotoeditor;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class RotateScaleTouchListener  implements View.OnTouchListener{
	
	final DraggableViewGroup viewGroup;
	
	RotateScaleTouchListener(DraggableViewGroup drag)
	{
		viewGroup=drag;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		  viewGroup.setControlItemsHidden(false);
		  switch (event.getAction()){
		    	case MotionEvent.ACTION_DOWN:
	                viewGroup.downRawX = event.getRawX();
	                viewGroup.downRawY = event.getRawY();

	                // The parent's x plus the group's x, plus half its width, gives a horizontal
	                // centre that can be compared with raw touch X.
	                viewGroup.centerX = ((View) viewGroup.getParent()).getX() + viewGroup.getX() + viewGroup.getWidth() / 2f;
	                double statusBarHeight = 0;
	                // Raw Y includes the status bar, so its height is looked up from the platform
	                // dimension and added. If the resource is missing the height stays 0.
	                int resourceId = viewGroup.getResources().getIdentifier("status_bar_height", "dimen", "android");
	                if (resourceId > 0) {
	                    statusBarHeight = viewGroup.getResources().getDimensionPixelSize(resourceId);
	                }
	                viewGroup.centerY = statusBarHeight + (((View) viewGroup.getParent()).getY() + viewGroup.getY()) + viewGroup.getHeight() / 2f;
	                break;
	            case MotionEvent.ACTION_UP:
	                Log.v("StickerView", "iv_scale action up");
	                break;
	            case MotionEvent.ACTION_MOVE:

	                viewGroup.rawX = event.getRawX();
	                viewGroup.rawY = event.getRawY();

	                // Angle in degrees from the centre to the finger, between -180 and 180. A
	                // touch 100 px right of and 100 px below the centre gives atan2(100,100) = 45
	                // degrees.
	                double angle = Math.atan2(event.getRawY() - viewGroup.centerY, event.getRawX() - viewGroup.centerX) * 180 / Math.PI;
	                Log.v("StickerView","log angle: "+angle);

	                // The 45 degree offset means a finger down and to the right of the centre, as
	                // in the example above, leaves the rotation at 0.
	                viewGroup.setRotation((float) angle - 45);
	                Log.v("StickerView","getRotation(): "+viewGroup.getRotation());
	                viewGroup.onRotationChanged();
	                viewGroup.downRawX = viewGroup.rawX;
	                viewGroup.downRawY = viewGroup.rawY;

	                viewGroup.postInvalidate();
	                // The new rotation is drawn through postInvalidate, and requestLayout asks for
	                // a new layout pass.
	                viewGroup.requestLayout();
	                break;
	        }
	        return true;
	}
}
