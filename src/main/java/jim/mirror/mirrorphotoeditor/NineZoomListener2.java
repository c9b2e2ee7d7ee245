package jim.mirror.mirrorphotoeditor;

class NineZoomListener2 implements NineZoomCallback {
	final MirrorCollageFragmentNine owner;

	NineZoomListener2(MirrorCollageFragmentNine fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		// Copies the bottom view's zoom state onto the top one.
		owner.topView.setZoom(owner.bottomView);
	}
}
