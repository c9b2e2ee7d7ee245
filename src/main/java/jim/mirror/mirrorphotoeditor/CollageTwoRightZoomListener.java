package jim.mirror.mirrorphotoeditor;

class CollageTwoRightZoomListener implements ZoomCallback {
	final MirrorCollageTwoFragment owner;

	CollageTwoRightZoomListener(MirrorCollageTwoFragment fragment) {
		owner = fragment;
	}

	/**
	 * Fired for the right view; the left view then follows it through setZoom.
	 */
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.leftImage.setZoom(owner.rightImage);
	}
}
