/*
 * Turns the seek-bar position into the vignette feather of VignettActivity.
 */
package jim.mirror.mirrorphotoeditor;

import android.widget.SeekBar;

class VignetteFeatherListener implements SeekBar.OnSeekBarChangeListener
{
    final VignettActivity owner;

    VignetteFeatherListener(VignettActivity activity)
    {
        owner = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Divides progress by 100, so 50 gives 0.5 and 100 gives 1.0.
        owner.vignetteView.setVignetteFeather((float)progress / 100F);
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
