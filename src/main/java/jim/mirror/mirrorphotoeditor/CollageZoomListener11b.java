package jim.mirror.mirrorphotoeditor;

class CollageZoomListener11b implements ZoomCallback {
	final MirrorCollageFragment11 owner;

	CollageZoomListener11b(MirrorCollageFragment11 fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		// Copies the bottom view's zoom state onto the top one.
		owner.topView.setZoom(owner.bottomView);
	}
}
