package jim.mirror.mirrorphotoeditor;

import android.view.View;

class EffectClickListener2 implements View.OnClickListener {
    final EditAdapter owner;
    
	EffectClickListener2(EditAdapter this1) {
        owner = this1;
    }

    @Override
    public void onClick(View view) {
    	EffectViewHolder holder = (EffectViewHolder) view.getTag() ;
        // The value from holder.getPosition() is forwarded to the activity's onProgress.
        owner.callback.onProgress(holder.getPosition());
    }
}
