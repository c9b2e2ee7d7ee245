package jim.mirror.mirrorphotoeditor;

import android.content.DialogInterface;

class DialogClickListener
    implements DialogInterface.OnClickListener
{
    final VignettActivity owner;

    DialogClickListener(VignettActivity vignettactivity)
    {
        owner = vignettactivity;
    }

    /**
     * Every button index falls through to the default and returns, so any click does nothing.
     */
    public void onClick(DialogInterface dialoginterface, int i)
    {
        switch(i)
        {
        default:
            return;
        }
    }
}
