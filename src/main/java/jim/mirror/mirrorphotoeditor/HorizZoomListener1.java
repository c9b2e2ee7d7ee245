package jim.mirror.mirrorphotoeditor;

class HorizZoomListener1 implements HorizontalZoomCallback {
	final MirrorCollageFragmentHoriz owner;

	HorizZoomListener1(MirrorCollageFragmentHoriz fragment) {
		owner = fragment;
	}
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		// Copies the top view's zoom state onto the bottom one.
		owner.bottomView.setZoom(owner.topView);
	}
}
