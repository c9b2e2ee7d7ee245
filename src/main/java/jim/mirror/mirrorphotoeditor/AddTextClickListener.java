/*
 * Turns the text typed into the sticker activity's popup into a row laid over the image frame.
 * Non-empty text goes into a newly inflated row that has a delete button. The text view and the
 * button are both tagged with the activity's pendingCode, and the code is then incremented.
 * DeleteConfirmListener later parses that tag as an index into stickerList, so the counter and the
 * list must grow together. On every click, whether or not text was added, the input loses focus,
 * the keyboard is hidden and the popup is dismissed.
 */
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
	private final LayoutInflater inflater;

	// GIVEN PARENT AND INFLATER
	AddTextClickListener(StickerActivity stickerActivity, LayoutInflater layoutInflater) {
		activity=stickerActivity;
		inflater=layoutInflater;
	}

	//ADD TEXT TO THE VIEW AND ADD MATCHING DELETE BUTTON TO TOOL LAYOUT
	@Override
	public void onClick(View v) {
			
		String text=activity.textInput.getText().toString();
		// Empty text adds no row and leaves pendingCode unchanged, but still falls through to
		// close the popup below.
		if(!text.equals(""))
		{
			FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
			// The row is inflated without a parent, so its size comes from rowParams when it is
			// added to imageFrame.
			View tagRow=inflater.inflate(R.layout.add_tag_text, null);
			
			TextView tagTextView=(TextView) tagRow.findViewById(R.id.add_text);
			ImageButton deleteButton=(ImageButton) tagRow.findViewById(R.id.btn_del);
			tagTextView.setText(text);
			tagTextView.setTag(activity.pendingCode);
			deleteButton.setTag(activity.pendingCode);
			// Each row shares the activity's single touch listener, and each delete button shares
			// its click listener.
			tagRow.setOnTouchListener(activity.touchListener);
			
			deleteButton.setOnClickListener(activity.clickListener);	
			activity.stickerList.add(tagRow);
			activity.toolButtons.add(deleteButton);
			activity.imageFrame.addView(tagRow, rowParams);
			activity.pendingCode++;
		}
		activity.textInput.clearFocus();
		activity.inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  	  	activity.inputMethodManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
		activity.textPopup.dismiss();
 	}
}
