package jim.mirror.mirrorphotoeditor;

/**
 * Told by a TouchImageViewStateNine each time its zoom or position changes, so a twin view can
 * follow it. The other zoom callbacks extend it, so every zoom view keeps its listener in one field.
 */
interface NineZoomCallback {
	/**
	 * This carries no values, so a listener must read the current zoom itself.
	 */
	void onZoomChanged();
}
