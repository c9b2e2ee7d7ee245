package jim.mirror.mirrorphotoeditor;

import android.app.AlertDialog;
import android.view.View;

///////////////////////
//  DELETE A STICKER //
//	   TEXT		     //
///////////////////////

//DEFINE DELETE BEHAVIOR
class DeleteTagClickListener implements View.OnClickListener {
	
	// DEFINE PARENT ACTIVITY
	final StickerActivity activity;

	// GIVEN PARENT ACTIVITY
	DeleteTagClickListener(StickerActivity stickerActivity) {
		activity=stickerActivity;
	}

	// SHOW CONFIRMATION AND DELETE TEXT IF CONFIRMED
	@Override
	public void onClick(View rV) {
		// The tapped delete button is passed along so the confirm step can read its tag.
		DeleteConfirmListener dialogClickListener = new DeleteConfirmListener(this,rV);
		 // Nothing is removed until the user picks Yes.
		 new AlertDialog.Builder(activity)
     	.setMessage("Delete this TAG?")
     	.setPositiveButton("Yes", dialogClickListener)
         .setNegativeButton("No", dialogClickListener).show();	
		
		 
	}
	 
}
