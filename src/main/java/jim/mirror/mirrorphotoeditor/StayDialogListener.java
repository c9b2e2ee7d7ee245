package jim.mirror.mirrorphotoeditor;

import android.content.DialogInterface;

/**
 * No on the exit dialog: closes the dialog and stays on the options screen.
 */
class StayDialogListener implements DialogInterface.OnClickListener {
	final OptionsActivity activity;

	StayDialogListener(OptionsActivity optionsActivity) {
		activity = optionsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancelling closes only the dialog; the options screen under it stays open.
		dialog.cancel();
	}
}
