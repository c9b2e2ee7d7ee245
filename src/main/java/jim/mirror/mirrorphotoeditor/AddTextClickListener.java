package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

///////////////////////
// ADD STICKER TEXT  //
// BUTTON LISTENER	 //
///////////////////////

//DEFINE BUTTON LISTENER BEHAVIOR
class AddTextClickListener implements View.OnClickListener {
	// DEFINE PARENT ACTIVITY
	final StickerActivity activity;
	/**
	 * Used to inflate one tag row per added text.
	 */
	private final LayoutInflater inflater;

	// GIVEN PARENT AND INFLATER
	AddTextClickListener(StickerActivity stickerActivity, LayoutInflater layoutInflater) {
		activity=stickerActivity;
		inflater=layoutInflater;
	}

	//ADD TEXT TO THE VIEW AND ADD MATCHING DELETE BUTTON TO TOOL LAYOUT
	@Override
	public void onClick(View v) {
			
		String t=activity.textInput.getText().toString();
		// Empty input adds nothing, but the focus, keyboard and popup are still closed below.
		if(!t.equals(""))
		{
			FrameLayout.LayoutParams pT = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
			// The row's tag code ties the text, its delete button and its index in stickerList
			// together; the delete listener uses the tag as that list index.
			View addT=inflater.inflate(R.layout.add_tag_text, null);
			
			TextView tSV=(TextView) addT.findViewById(R.id.add_text);
			ImageButton iB=(ImageButton) addT.findViewById(R.id.btn_del);
			tSV.setText(t);
			// The text and its delete button share the same tag code, the index this row gets in
			// stickerList.
			tSV.setTag(activity.pendingCode);
			iB.setTag(activity.pendingCode);
			addT.setOnTouchListener(activity.touchListener);
			
			iB.setOnClickListener(activity.clickListener);	
			activity.stickerList.add(addT);
			activity.toolButtons.add(iB);
			activity.imageFrame.addView(addT, pT);
			// Incremented only after the add, so pendingCode stays equal to stickerList's size as
			// long as rows are only added here.
			activity.pendingCode++;
		}
		activity.textInput.clearFocus();
		// Keyboard is hidden before the popup is dismissed, using the input field's window token.
		activity.inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  	  	activity.inputMethodManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
		activity.textPopup.dismiss();
 	}
}
