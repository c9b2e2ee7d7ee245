package jim.mirror.mirrorphotoeditor;

class HorizZoomListener2 implements HorizontalZoomCallback {
	final MirrorCollageFragmentHoriz owner;

	HorizZoomListener2(MirrorCollageFragmentHoriz fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		// Copies the bottom view's zoom state onto the top one.
		owner.topView.setZoom(owner.bottomView);
	}
}
