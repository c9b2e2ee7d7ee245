/*
 * Copies the top view's zoom onto the bottom view on every change, so both views zoom alike.
 */
package jim.mirror.mirrorphotoeditor;

class Collage12TopZoomListener implements NineZoomCallback {
	final MirrorCollage12Fragment owner;

	Collage12TopZoomListener(MirrorCollage12Fragment fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.bottomView.setZoom(owner.topView);
	}
}
