/*
 * When the left view's zoom changes, applies that zoom to the right view so both match.
 */
package jim.mirror.mirrorphotoeditor;

class Collage1LeftZoomListener implements ZoomCallback {
	final MirrorCollage1Fragment owner;

	Collage1LeftZoomListener(MirrorCollage1Fragment fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.rightView.setZoom(owner.leftView);
	}
}
