package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

///////////////////////
// STICKER BUTTON    //
//   LISTENER  		 //
///////////////////////

//DEFINE BUTTON LISTENER
class GridItemClickListener implements AdapterView.OnItemClickListener {
	
	// DEFINE INSTANCE VARIABLES
	final StickerGridActivity activity;
	private final String folder;
	
	// GIVEN PARENT ACTIVITY AND STICKER FOLDER
	GridItemClickListener(StickerGridActivity gridActivity ,String pick) {
		activity=gridActivity;
		folder=pick;
	}

	//SET THE CLICKED ITEM'S PATH AND CLOSE ACTIVITY
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {	
		
		// The choice is passed back through the static EditorState.stickerPath as folder/name, not
		// through the result intent.
		EditorState.stickerPath=folder+"/"+activity.stickerNames[position];
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
