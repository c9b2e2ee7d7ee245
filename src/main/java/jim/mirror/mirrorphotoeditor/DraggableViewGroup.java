/*
 * Provides the base frame for a movable sticker. It wraps a main view that a subclass supplies and
 * keeps the raw touch coordinates and centre point that its drag, rotate and focus listeners read
 * and write. The constructor resets those coordinates, builds the listeners around this group and
 * then adds the main view. Subclasses supply the main view, show or hide their control items and
 * react to removal. flip mirrors the main view, and removeFromParent detaches the group.
 */
package jim.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

///////////////////////
// DRAGGABLE VIEW    //
//     GROUP	     //
///////////////////////

// DEFINE THE STICKER TEXTS MANIPULATION BEHAVIOR
@SuppressLint("NewApi") public abstract class DraggableViewGroup extends FrameLayout {

    /**
     * Touch coordinates are raw screen values shared with the listeners. -1 marks a value not yet
     * set by any touch.
     */
    float downRawX;
	float downRawY;
	/**
	 * The group's centre in raw-coordinate space, written on ACTION_DOWN by
	 * RotateScaleTouchListener and read while rotating.
	 */
	double centerX;
	double centerY;
	float rawX;
	float rawY;
	float lastRawX;
	float lastRawY;
    private OnFocusChangeListener focusL;
    private OnTouchListener moveL;
    private OnTouchListener scaleL;

    // GIVEN THE BASIC CAPABILITIES OF DRAGGABLE VIEW GROUPS
    public DraggableViewGroup(Context context) {
        super(context);
        lastRawX=-1;
        lastRawY=-1;
        downRawX=-1;
        downRawY=-1;
        rawX=-1;
        rawY=-1;
        // Each listener keeps a reference to this group and writes straight into its fields above.
        focusL = new ControlFocusListener(this);
        moveL = new DragTouchListener(this);
        scaleL = new RotateScaleTouchListener(this);
        // init calls the abstract getMainView. That call runs inside this constructor, before a
        // subclass's own field initializers have run.
        init(context);
    }

    // CONVERT DP TO PIXELS
    private static int dpToPx(float dp, Context ctx) {
        // Scales dp by densityDpi/160, so 40 dp on a 320 dpi screen gives 80 px. The result is
        // truncated toward zero by the int cast.
        return (int) (dp * (ctx.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    // INITIALIZE A DRAGGABLE VIEWGROUP 
    private void init(Context context) {
    	
        setTag("DraggableViewGroup");
        // Half of 40 dp, for example 40 px at 320 dpi, used to inset the main view on every side.
        final int margin = dpToPx(40, getContext()) / 2;
        final int padding = dpToPx(100, getContext());

        FrameLayout.LayoutParams c = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        c.gravity = Gravity.CENTER;

        // The main view fills the group minus the margin on all four sides.
        FrameLayout.LayoutParams a1 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        a1.gravity = Gravity.CENTER;
        a1.setMargins(margin, margin, margin, margin);

        FrameLayout.LayoutParams a2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        a2.setMargins(margin, margin, margin, margin);
        
        FrameLayout.LayoutParams a3 = new FrameLayout.LayoutParams(dpToPx(40, getContext()), dpToPx(40, getContext()));
        a3.gravity= Gravity.RIGHT|Gravity.BOTTOM;
        

        FrameLayout.LayoutParams a4 = new FrameLayout.LayoutParams(dpToPx(40, getContext()), dpToPx(40, getContext()));
        a4.gravity= Gravity.RIGHT|Gravity.TOP;

        FrameLayout.LayoutParams a5 = new FrameLayout.LayoutParams(dpToPx(40, getContext()), dpToPx(40, getContext()));
        a5.gravity= Gravity.LEFT|Gravity.TOP;
        
        // The group itself wraps its content and is centred in its parent.
        setLayoutParams(c);
        addView(getMainView(), a1);
    }

    // REMOVE THIS VIEW FROM ITS PARENT
    public void removeFromParent() {
        // onRemoved runs only after removeView returns normally. Any exception from either call is
        // swallowed, and nothing happens when there is no parent.
        if (getParent() != null) {
            try {
                ((ViewGroup) getParent()).removeView(this);
                this.onRemoved();
            } catch (final Exception ignored) {
            }
        }
    }

    // EXECUTE ACTION AFTER VIEW IS REMOVED
    public abstract void onRemoved();

    // MIRROR THE MAIN VIEW HORIZONTALLY
    public void flip(){
        if (getParent() != null) {
            try {
                View mainView = getMainView();
                // Toggles rotationY between 0 and -180, and any other starting value goes to -180.
                // The whole step is skipped while the group is detached.
                mainView.setRotationY(mainView.getRotationY()==-180 ? 0 : -180 );
                mainView.invalidate();
                this.requestLayout();
            } catch (final Exception ignored) {
            }
        }
    }
    
    // CALLED AFTER THE VIEW IS ROTATED
    protected void onRotationChanged() {

    }

    // SHOW OR HIDE THE CONTROL ITEMS
    protected abstract void setControlsVisible(boolean visible);

    // PROVIDE ACCESS TO THE LAYOUT
    protected abstract View getMainView();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // HIDE OR SHOW THE CONTROL ITEMS
    public void setControlItemsHidden(boolean hide) {
        // hide=true maps to setControlsVisible(false), and false maps to true.
        if (hide) {
            setControlsVisible(false);
        } else {
        	setControlsVisible(true);
        }
    }
}
