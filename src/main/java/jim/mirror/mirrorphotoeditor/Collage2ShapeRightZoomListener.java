/*
 * For the second shape collage, a zoom change on the right image runs BitmapUtils.countChildren,
 * then passes it to the left's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage2ShapeRightZoomListener implements ZoomCallback {
	final MirrorCollage2ShapeFragment owner;

	Collage2ShapeRightZoomListener(MirrorCollage2ShapeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.leftImage.setZoom(owner.rightImage);
	}
}
