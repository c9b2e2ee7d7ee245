/*
 * When the top view's zoom changes, pushes that zoom onto the bottom view so both match.
 */
package jim.mirror.mirrorphotoeditor;

class Collage11TopZoomListener implements ZoomCallback {
	final MirrorCollage11Fragment owner;

	Collage11TopZoomListener(MirrorCollage11Fragment fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.bottomView.setZoom(owner.topView);
	}
}
