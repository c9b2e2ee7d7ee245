package jim.mirror.mirrorphotoeditor;

class CollageZoomListener1 implements ZoomCallback {
	final MirrorCollageFragment1 owner;

	CollageZoomListener1(MirrorCollageFragment1 fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		// Copies the left view's zoom state onto the right one.
		owner.rightView.setZoom(owner.leftView);
	}
}
