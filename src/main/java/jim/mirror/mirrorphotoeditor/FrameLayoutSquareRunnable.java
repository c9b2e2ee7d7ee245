package jim.mirror.mirrorphotoeditor;

import android.view.ViewGroup;
import android.widget.FrameLayout;

///////////////////////
// LAUNCH FRAME LAYOUT //
//      RUNNABLE       //     
///////////////////////

//DEFINE FRAME LAYOUT RUNNABLE BEHAVIOR
class FrameLayoutSquareRunnable implements Runnable{
	
	// DEFINE INSTANCE VARIABLES
	private final FrameLayout layout;
	/**
	 * Held only so the runnable keeps a link to its activity; run() does not use it.
	 */
	final ShareImageActivity activity;
	
	// GIVEN PARENT ACTIVITY AND LAYOUT
	FrameLayoutSquareRunnable (ShareImageActivity shareActivity, FrameLayout frameLayout) 
	{
		activity=shareActivity;
		layout=frameLayout;
	}
	
	@Override
	// MAKE THE LAYOUT HEIGHT EQUAL TO ITS WIDTH
	public void run()
	{
		// Must run after layout, since getWidth() is 0 before the view has been measured; posting
		// this runnable to the view gives that order.
		int s=layout.getWidth();
		ViewGroup.LayoutParams lP=layout.getLayoutParams();
		lP.height=s;
		layout.setLayoutParams(lP);
	}
}
