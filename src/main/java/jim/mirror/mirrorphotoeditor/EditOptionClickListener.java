package jim.mirror.mirrorphotoeditor;

import android.view.View;

/**
 * Row click for EditAdapter; the row's tag must hold its EffectViewHolder, or the cast fails.
 */
class EditOptionClickListener implements View.OnClickListener {
    final EditAdapter owner;
    
	EditOptionClickListener(EditAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View view) {
    	EffectViewHolder holder = (EffectViewHolder) view.getTag() ;
        // The value from holder.getPosition() is forwarded to the activity's onProgress.
        owner.callback.onProgress(holder.getPosition());
    }
}
