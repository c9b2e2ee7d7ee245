/*
 * Cancel listener that LoadingDialogFragment calls from its onCancel; its body is empty, so a
 * cancel adds nothing.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.DialogInterface;

class LoadingDialogCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    final LoadingDialogFragment owner;

    LoadingDialogCancelListener( LoadingDialogFragment loadingdialogfragment)
    {
        owner = loadingdialogfragment;
    }

    public void onCancel(DialogInterface dialoginterface)
    {
    }
}
