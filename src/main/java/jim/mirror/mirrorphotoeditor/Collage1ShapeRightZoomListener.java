/*
 * Counterpart of the left listener: a zoom on the right image is passed, after
 * BitmapUtils.countChildren, to the left image's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage1ShapeRightZoomListener implements ZoomCallback
{
    final MirrorCollage1ShapeFragment owner;

	Collage1ShapeRightZoomListener(MirrorCollage1ShapeFragment fragment)
	{
        owner = fragment;
	}

	@Override
	public void onZoomChanged()
	{
		BitmapUtils.countChildren();
        owner.leftImage.setZoom(owner.rightImage);
	}
}
