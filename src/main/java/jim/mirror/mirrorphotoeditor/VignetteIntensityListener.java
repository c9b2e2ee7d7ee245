package jim.mirror.mirrorphotoeditor;

import android.widget.SeekBar;

class VignetteIntensityListener implements SeekBar.OnSeekBarChangeListener
{
    final VignettActivity owner;

    VignetteIntensityListener(VignettActivity vignettactivity)
    {
        owner = vignettactivity;
    }

    /**
     * Maps the seekbar progress i onto -100..100 when the bar runs 0..100; for example 0 gives
     * -100, 50 gives 0 and 100 gives 100.
     */
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        owner.vignetteView.setVignetteIntensity(i * 2 - 100);
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
