package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

///////////////////////
// STICKER KEYBOARD  //
// FOCUS BEHAVIOR    //
///////////////////////

//DEFINE KEYBOARD FOCUS BEHAVIOR
class KeyboardFocusListener implements View.OnFocusChangeListener {
	// DEFINE THE STICKER ACTIVITY
	final StickerActivity activity;

	// GIVEN THE PARENT CLASS
	KeyboardFocusListener (StickerActivity stickerActivity)
	{
		activity=stickerActivity;
	}

	// SHOW/HIDE KEYBOARD DEPENDING ON FOCUS
	@Override
	public void onFocusChange(View v,boolean h) {
		if(h)
		{
			// On gaining focus the keyboard is forced open and then requested for this view, so it
			// appears even when the system would skip an implicit show.
			InputMethodManager m=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        	m.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        	m.showSoftInput(v,InputMethodManager.SHOW_IMPLICIT);
		}
		else
		{
			// On losing focus an implicitly shown keyboard is toggled off, and then hidden from
			// this view's window.
			InputMethodManager m=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        	m.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
        	m.hideSoftInputFromWindow(v.getWindowToken(),0);
		}
	}
}
