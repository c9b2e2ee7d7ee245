/*
 * When the bottom view's zoom changes, pushes that zoom onto the top view so the two views match.
 */
package jim.mirror.mirrorphotoeditor;

class Collage11BottomZoomListener implements ZoomCallback {
	final MirrorCollage11Fragment owner;

	Collage11BottomZoomListener(MirrorCollage11Fragment fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.topView.setZoom(owner.bottomView);
	}
}
