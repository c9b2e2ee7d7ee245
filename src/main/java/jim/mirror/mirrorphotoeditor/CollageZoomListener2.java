package jim.mirror.mirrorphotoeditor;

class CollageZoomListener2 implements ZoomCallback {
	final MirrorCollageFragment1 owner;

	CollageZoomListener2(MirrorCollageFragment1 fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		// Copies the right view's zoom state onto the left one.
		owner.leftView.setZoom(owner.rightView);
	}
}
