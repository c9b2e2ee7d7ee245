/*
 * Feeds a RecyclerView with one button per texture icon, each labelled with the tx string and its
 * number. Every icon shares one TextureClickListener and carries its own view holder as its tag,
 * from which the listener reads the position. The mode string and the three callback fields are
 * read by that listener when a texture is picked. The blended result is kept in the static
 * selectedTexture.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

///////////////////////
// TEXTURE BUTTONS   //
//      ADAPTER      //     
///////////////////////

public class TextureAdapter extends RecyclerView.Adapter{
	
	// DEFINE INSTANCE VARIABLES
	Activity activity;
	/**
	 * The array's length sets the item count, so adding a texture here also requires a matching
	 * texture_N drawable for TextureClickListener to load.
	 */
	public static int[] textureIcons = {
		R.drawable.texture_1icon,
		R.drawable.texture_2icon,
		R.drawable.texture_3icon,
		R.drawable.texture_4icon,
		R.drawable.texture_5icon,
		R.drawable.texture_6icon,
		R.drawable.texture_7icon,
		R.drawable.texture_8icon,
		R.drawable.texture_9icon,
		R.drawable.texture_10icon,
		R.drawable.texture_11icon,
		R.drawable.texture_12icon,
		R.drawable.texture_13icon,
		R.drawable.texture_14icon,
		R.drawable.texture_15icon,
	};
	LayoutInflater inflater;
	String mode;
	/**
	 * One listener instance is shared by every row. The row is told apart by the holder set as the
	 * icon's tag.
	 */
	View.OnClickListener itemClickListener = new TextureClickListener(this);
	/**
	 * Static, so the last blended texture outlives this adapter and is shared across screens.
	 */
	static Bitmap selectedTexture;
	/**
	 * These callbacks are set by TextureClickListener just before each blend, not in the
	 * constructor.
	 */
	BitmapCallback filterListener;
	BitmapCallback optionsListener;
	BitmapCallback fragmentListener;

	// GIVEN AN OPENED ANDROID ACTIVITY AND MODE
	public TextureAdapter(Activity activity, String fragmentMode) {
	        this.activity = activity;
	        this.mode=fragmentMode;
	        this.inflater = LayoutInflater.from(activity);	
    }
	
	// ACCESS THE NUMBER OF TEXTURE ITEMS
	@Override
	 public int getItemCount() {return textureIcons.length;}
	
	// CREATE A VIEW HOLDER
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {return createHolder(viewGroup, i);}
	
	 // BIND A VIEW HOLDER
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {bindTexture((EffectViewHolder)viewHolder, i);}
	
	// ADD BUTTONS TO THE VIEW HOLDER
	public void bindTexture(EffectViewHolder h, int i) {
		// Labels are numbered from 1, so for example item 0 shows the tx string followed by "-1".
		h.labelView.setText(activity.getResources().getString(R.string.tx)+"-"+(i+1));
		h.iconView.setImageResource(textureIcons[i]);
		h.iconView.setOnClickListener(itemClickListener); 
		// Tagging the icon with its holder lets the click listener get the item's position back.
		h.iconView.setTag(h);
	}
	
	// INFLATE A TEXTURE ITEM
	public EffectViewHolder createHolder(ViewGroup viewGroup, int i) {return new EffectViewHolder(inflater.inflate(R.layout.item_mirror, viewGroup, false));}
}
