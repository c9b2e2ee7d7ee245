/*
 * RecyclerView adapter that shows one row of editing-tool icons. Mode 1 uses iconsAlt (8 entries,
 * without the effect icon), and any other mode uses icons (9 entries, with effect first). Each
 * bound icon gets the one shared EditOptionClickListener and carries its holder as a tag, so a tap
 * sends the holder position to the activity's onProgress. The same position therefore names
 * different tools in each mode: 1 is light in the default mode but texture in mode 1.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EditAdapter extends android.support.v7.widget.RecyclerView.Adapter {
	
	int mode ;
	Activity activity;
	LayoutInflater inflater;
	ProgressListener callback;
	View.OnClickListener itemClickListener;
	
	
	
	public static int [] iconsAlt = {
			R.drawable.light2_selector, R.drawable.texture2_selector,
			R.drawable.brightness2_selector,
			R.drawable.warmth2_selector, R.drawable.contrast2_selector, R.drawable.situration2_selector,
			R.drawable.toon2_selector,  R.drawable.blur2_selector
	};
	
	public static int labelsAlt[] = {
		R.string.txt_light, R.string.txt_texture, 
		R.string.txt_brightness, R.string.txt_warmth, R.string.txt_contrast,
		R.string.txt_saturtn, R.string.txt_toon, R.string.txt_blur
	};
	
	public static int [] icons = {
		R.drawable.effect2_selector,  R.drawable.light2_selector,R.drawable.texture2_selector,R.drawable.brightness2_selector,R.drawable.warmth2_selector,R.drawable.contrast2_selector,
		R.drawable.situration2_selector,R.drawable.toon2_selector, R.drawable.blur2_selector
	};

	public static int labels[] = {
		R.string.effect,R.string.txt_light,R.string.txt_texture,R.string.txt_brightness,
		R.string.txt_warmth, R.string.txt_contrast, R.string.txt_saturtn,
		 R.string.txt_toon, R.string.txt_blur
	};
	
	public void bindHolder(EffectViewHolder holder, int position){
		// The array chosen here must match the one getItemCount uses, or position would run past
		// the end of the array.
		if(mode!=1){
			holder.iconView.setImageResource(icons[position]);
			holder.labelView.setVisibility(View.GONE);
		}else{
			holder.labelView.setVisibility(View.GONE);
			holder.iconView.setImageResource(iconsAlt[position]);
		}
		holder.iconView.setOnClickListener(itemClickListener);
	  // The click listener reads this tag to find the holder and its position.
	  holder.iconView.setTag(holder);
	}

	public EditAdapter(Activity activity, int mode) {
		this.activity = activity;
		this.itemClickListener = new EditOptionClickListener( this);
	  this.inflater = LayoutInflater.from(activity);
	  // The activity must implement ProgressListener; otherwise this cast throws
	  // ClassCastException.
	  callback = (ProgressListener) activity;
	  this.mode = mode;
	}
	
	public EffectViewHolder createHolder(ViewGroup parent, int viewType){
		return new EffectViewHolder(inflater.inflate(R.layout.item_mirror3, parent, false));
	}

	@Override
	public int getItemCount() {
		// Gives 8 for mode 1 and 9 otherwise, which matches the array lengths in bindHolder.
		return mode !=1?icons.length:iconsAlt.length;
	}

	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createHolder(viewGroup, i);
	}

	@Override
	public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder contactViewHolder, int position) {
		EffectViewHolder holder = (EffectViewHolder) contactViewHolder;
		bindHolder(holder, position);
	}
}
