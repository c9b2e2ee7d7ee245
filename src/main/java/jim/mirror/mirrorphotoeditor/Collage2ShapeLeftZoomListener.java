/*
 * For the second shape collage, a zoom change on the left image runs BitmapUtils.countChildren,
 * then passes the left image to the right's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage2ShapeLeftZoomListener implements ZoomCallback {
	final MirrorCollage2ShapeFragment owner;

	Collage2ShapeLeftZoomListener(MirrorCollage2ShapeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.rightImage.setZoom(owner.leftImage);
	}
}
