package jim.mirror.mirrorphotoeditor;

class CollageOneRightZoomListener implements ZoomCallback
{
    final MirrorCollageOneFragment owner;

	CollageOneRightZoomListener(MirrorCollageOneFragment fragment)
	{
        owner = fragment;
	}

	/**
	 * Fired for the right view; the left view then follows it through setZoom.
	 */
	@Override
	public void onZoomChanged()
	{
		BitmapUtils.countChildren();
        owner.leftImage.setZoom(owner.rightImage);
	}
}
