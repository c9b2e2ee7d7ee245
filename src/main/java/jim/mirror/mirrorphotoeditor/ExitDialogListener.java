package jim.mirror.mirrorphotoeditor;

import android.content.DialogInterface;

/**
 * Yes on the exit dialog: closes the options screen.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
	final OptionsActivity activity;

	ExitDialogListener(OptionsActivity optionsActivity) {
		activity = optionsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The button index is ignored, so any button given this listener closes the screen.
		activity.finish();
	}
}
