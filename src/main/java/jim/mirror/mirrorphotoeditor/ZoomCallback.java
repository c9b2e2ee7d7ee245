package jim.mirror.mirrorphotoeditor;

/**
 * Told by a TouchImageViewState each time its zoom or position changes.
 */
interface ZoomCallback extends NineZoomCallback {
	/**
	 * Called after drag steps; a setZoom copy does not call it.
	 */
	void onZoomChanged();
}
