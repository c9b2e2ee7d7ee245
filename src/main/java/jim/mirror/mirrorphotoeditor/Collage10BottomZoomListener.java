/*
 * Copies the bottom view's zoom onto the top view whenever the bottom one changes, keeping both
 * halves in step.
 */
package jim.mirror.mirrorphotoeditor;

class Collage10BottomZoomListener implements HorizontalZoomCallback {
	final MirrorCollage10Fragment owner;

	Collage10BottomZoomListener(MirrorCollage10Fragment fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.topView.setZoom(owner.bottomView);
	}
}
