/*
 * Dialog button listener for VignettActivity; its switch has only a default branch, so every
 * button returns with no action.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.DialogInterface;

class DialogClickListener
    implements DialogInterface.OnClickListener
{
    final VignettActivity owner;

    DialogClickListener(VignettActivity activity)
    {
        owner = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        default:
            return;
        }
    }
}
