/*
 * Keeps the collage panes zoomed together: after BitmapUtils.countChildren, a zoom on the left
 * image is passed to the right image's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage1ShapeLeftZoomListener implements ZoomCallback
{
    final MirrorCollage1ShapeFragment owner;

	Collage1ShapeLeftZoomListener(MirrorCollage1ShapeFragment fragment)
	{
        owner = fragment;
	}

	@Override
	public void onZoomChanged()
	{
		BitmapUtils.countChildren();
        owner.rightImage.setZoom(owner.leftImage);
	}
}
