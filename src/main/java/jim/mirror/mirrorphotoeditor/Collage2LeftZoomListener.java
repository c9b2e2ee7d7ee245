/*
 * Registered on MirrorCollage2Fragment's left view; each zoom change there passes the left view to
 * the right view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage2LeftZoomListener implements ZoomCallback {
	final MirrorCollage2Fragment fragment;

	Collage2LeftZoomListener(MirrorCollage2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.rightImageView.setZoom(fragment.leftImageView);
	}
}
