package jim.mirror.mirrorphotoeditor;

class CollageTwoLeftZoomListener implements ZoomCallback {
	final MirrorCollageTwoFragment owner;

	CollageTwoLeftZoomListener(MirrorCollageTwoFragment fragment) {
		owner = fragment;
	}

	/**
	 * Fired for the left view; the right view then follows it through setZoom.
	 */
	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		owner.rightImage.setZoom(owner.leftImage);
	}
}
