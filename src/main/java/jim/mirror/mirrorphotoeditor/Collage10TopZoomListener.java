/*
 * Copies the top view's zoom onto the bottom view whenever the top one changes, so both halves
 * zoom together.
 */
package jim.mirror.mirrorphotoeditor;

class Collage10TopZoomListener implements HorizontalZoomCallback {
	final MirrorCollage10Fragment owner;

	Collage10TopZoomListener(MirrorCollage10Fragment fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.bottomView.setZoom(owner.topView);
	}
}
