package jim.mirror.mirrorphotoeditor;

/**
 * Started when the shape button is tapped again while the photo source panel shows; like
 * MirrorTimer, its finish shows the panel again.
 */
class ShapeTimer extends MirrorTimer {

	/**
	 * Adds nothing to MirrorTimer; only the type name differs.
	 */
	ShapeTimer(OptionsActivity optionsActivity, long millisInFuture, long countDownInterval) {
		super(optionsActivity, millisInFuture, countDownInterval);
	}
}
