package jim.mirror.mirrorphotoeditor;

import android.widget.SeekBar;

class VignetteIntensityListener implements SeekBar.OnSeekBarChangeListener
{
    final VignettActivity owner;

    VignetteIntensityListener(VignettActivity activity)
    {
        owner = activity;
    }

    /**
     * Maps the seek bar progress onto -100..100 when the bar runs 0..100; for example 0 gives
     * -100, 50 gives 0 and 100 gives 100.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        owner.vignetteView.setVignetteIntensity(progress * 2 - 100);
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
