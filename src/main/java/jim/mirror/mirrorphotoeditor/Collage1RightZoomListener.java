/*
 * When the right view's zoom changes, applies that zoom to the left view so both match.
 */
package jim.mirror.mirrorphotoeditor;

class Collage1RightZoomListener implements ZoomCallback {
	final MirrorCollage1Fragment owner;

	Collage1RightZoomListener(MirrorCollage1Fragment fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.leftView.setZoom(owner.rightView);
	}
}
