/*
 * Copies the bottom view's zoom onto the top view on every change, keeping the two views in step.
 */
package jim.mirror.mirrorphotoeditor;

class Collage12BottomZoomListener implements NineZoomCallback {
	final MirrorCollage12Fragment owner;

	Collage12BottomZoomListener(MirrorCollage12Fragment fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.topView.setZoom(owner.bottomView);
	}
}
