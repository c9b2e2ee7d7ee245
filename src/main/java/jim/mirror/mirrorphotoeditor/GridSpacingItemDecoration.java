package jim.mirror.mirrorphotoeditor;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

///////////////////////////////////////
// Grid Spacing Item Decoration    //
//        RECYCLER DECORATION      //     
///////////////////////////////////////

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
	
	/**
	 * Gap in pixels added after each item except the last.
	 */
	private int spacing;
	private int orientation;
	private int position = -1;
	
	// GIVEN SPACING AND TYPE (0 = VERTICAL, 1 = HORIZONTAL)
	public GridSpacingItemDecoration(int sp, int type){ 
		// Only 0 (vertical) and 1 (horizontal) are accepted; any other value leaves spacing at 0
		// and orientation at its default of 0.
		if(type==1||type==0){
		this.spacing = sp;
		this.orientation = type;
		}
		else{new RuntimeException("mode have to  TYPE_VERTICAL or TYPE_VERTICAL");}
	}
	
	// SET UP SPACING AFTER EVERY ITEM BUT THE LAST
	@Override 
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
		// The last adapter position gets no offset, so the list has no trailing gap.
		if(parent.getChildAdapterPosition(view)==parent.getAdapter().getItemCount()-1){
			
		}else if(orientation==0){
			// Vertical lists push the next item down; horizontal lists push it right.
			outRect.bottom = spacing;
		}else{ 
			outRect.right = spacing;
		}
	}
}
