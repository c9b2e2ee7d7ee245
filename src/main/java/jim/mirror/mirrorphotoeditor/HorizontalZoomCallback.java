package jim.mirror.mirrorphotoeditor;

/**
 * Told by a TouchImageViewStateHoriz each time its zoom or position changes.
 */
interface HorizontalZoomCallback extends NineZoomCallback {
	/**
	 * Same method as in NineZoomCallback, so any HorizontalZoomCallback can also be used as one.
	 */
	void onZoomChanged();
}
