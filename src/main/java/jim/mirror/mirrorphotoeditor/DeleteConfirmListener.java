package jim.mirror.mirrorphotoeditor;

import android.content.DialogInterface;
import android.view.View;

///////////////////////
//   DELETE TEXT     //
//	 BUTTON LISTENER //
///////////////////////

//DEFINE CONFIRMATION LISTENER BEHAVIOR
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	// DEFINE INSTANCE VARIABLES
	final DeleteTagClickListener parent;
	/**
	 * The delete button whose tag holds the index of the row to hide.
	 */
	private final View deleteButton;
	
	// GIVEN THE PARENT AND VIEW
	DeleteConfirmListener(DeleteTagClickListener listener, View deleteButton) {
		parent=listener;
		this.deleteButton=deleteButton;
	}
	
	// MAKE TEXT DISAPEAR IF CONFIRMED
	@Override
	public void onClick(DialogInterface dialog, int which) {
    	switch (which){
    	    case DialogInterface.BUTTON_POSITIVE:
    	    	((View) parent.activity.stickerList.get(Integer.parseInt(deleteButton.getTag().toString()))).setVisibility(View.GONE);
	        break;
    	    case DialogInterface.BUTTON_NEGATIVE:
	        // No keeps the row as it is.
	        break;
    	}
	}
}
