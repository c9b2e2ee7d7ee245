/*
 * Handles taps in the effect picker. It reads the tapped tile's adapter position and creates the
 * matching collage fragment, with positions 0 to 13 giving MirrorCollage1Fragment to
 * MirrorCollage14Fragment. It swaps that fragment into the displayF_Fragment container and makes
 * it the preset listener. The fragment is kept in the static EffectPickerAdapter.currentFragment,
 * which other listeners read to reach the active collage.
 */
package jim.mirror.mirrorphotoeditor;

import android.app.FragmentTransaction;
import android.view.View;

class EffectClickListener implements View.OnClickListener {

	EffectPickerAdapter adapter;
	
	EffectClickListener(EffectPickerAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void onClick(View v) {
		// The position comes from the holder that bindItem stored as the view's tag.
		int position = ((EffectViewHolder) v.getTag()).getPosition();
		// A position outside 0 to 13 leaves currentFragment as it was, and that same fragment is
		// then used in the transaction below.
		if(position == 0) EffectPickerAdapter.currentFragment = new MirrorCollage1Fragment();
		else if(position == 1) EffectPickerAdapter.currentFragment = new MirrorCollage2Fragment();
		else if(position == 2) EffectPickerAdapter.currentFragment = new MirrorCollage3Fragment();
		else if(position == 3) EffectPickerAdapter.currentFragment = new MirrorCollage4Fragment();
		else if(position == 4) EffectPickerAdapter.currentFragment = new MirrorCollage5Fragment();
		else if(position == 5) EffectPickerAdapter.currentFragment = new MirrorCollage6Fragment();
		else if(position == 6) EffectPickerAdapter.currentFragment = new MirrorCollage7Fragment();
		else if(position == 7) EffectPickerAdapter.currentFragment = new MirrorCollage8Fragment();
		else if(position == 8) EffectPickerAdapter.currentFragment = new MirrorCollage9Fragment();
		else if(position == 9) EffectPickerAdapter.currentFragment = new MirrorCollage10Fragment();
		else if(position == 10) EffectPickerAdapter.currentFragment = new MirrorCollage11Fragment();
		else if(position == 11) EffectPickerAdapter.currentFragment = new MirrorCollage12Fragment();
		else if(position == 12) EffectPickerAdapter.currentFragment = new MirrorCollage13Fragment();
		else if(position == 13) EffectPickerAdapter.currentFragment = new MirrorCollage14Fragment();
		// replace, rather than add, keeps a single collage fragment in the container.
		FragmentTransaction transaction = adapter.activity.getFragmentManager().beginTransaction();
		transaction.replace(R.id.displayF_Fragment, EffectPickerAdapter.currentFragment);
		// commit schedules the change rather than running it at once, so the fragment's view may
		// not exist yet when it becomes the listener below; every collage fragment must implement
		// BitmapCallback for that cast.
		transaction.commit();
		// The new fragment becomes the target for preset updates, so BlurPreviewTask sends its
		// output there.
		MirrorActivity.presetListener = (BitmapCallback) EffectPickerAdapter.currentFragment;
	}
	
}
