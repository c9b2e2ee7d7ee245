/*
 * Registered on MirrorCollage2Fragment's right view; each zoom change there passes the right view
 * to the left view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage2RightZoomListener implements ZoomCallback {
	final MirrorCollage2Fragment fragment;

	Collage2RightZoomListener(MirrorCollage2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.leftImageView.setZoom(fragment.rightImageView);
	}
}
