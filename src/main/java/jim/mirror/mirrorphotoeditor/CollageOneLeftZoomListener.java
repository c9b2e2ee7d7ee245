package jim.mirror.mirrorphotoeditor;

class CollageOneLeftZoomListener implements ZoomCallback
{
    final MirrorCollageOneFragment owner;

	CollageOneLeftZoomListener(MirrorCollageOneFragment fragment)
	{
        owner = fragment;
	}

	/**
	 * Fired for the left view; the right view then follows it through setZoom.
	 */
	@Override
	public void onZoomChanged()
	{
		BitmapUtils.countChildren();
        owner.rightImage.setZoom(owner.leftImage);
	}
}
