package jim.mirror.mirrorphotoeditor;

import android.widget.SeekBar;

class VignetteFeatherListener implements SeekBar.OnSeekBarChangeListener
{
    final VignettActivity owner;

    VignetteFeatherListener(VignettActivity vignettactivity)
    {
        owner = vignettactivity;
    }

    /**
     * Scales progress to a fraction; for example 25 gives 0.25, and a 0..100 bar gives a 0..1
     * feather.
     */
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        owner.vignetteView.setVignetteFeather((float)i / 100F);
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
