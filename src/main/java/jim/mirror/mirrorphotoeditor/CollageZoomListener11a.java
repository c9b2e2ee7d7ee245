package jim.mirror.mirrorphotoeditor;

class CollageZoomListener11a implements ZoomCallback {
	final MirrorCollageFragment11 owner;

	CollageZoomListener11a(MirrorCollageFragment11 fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		// Copies the top view's zoom state onto the bottom one.
		owner.bottomView.setZoom(owner.topView);
	}
}
