package jim.mirror.mirrorphotoeditor;

class NineZoomListener1 implements NineZoomCallback {
	final MirrorCollageFragmentNine owner;

	NineZoomListener1(MirrorCollageFragmentNine fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		// Copies the top view's zoom state onto the bottom one.
		owner.bottomView.setZoom(owner.topView);
	}
}
