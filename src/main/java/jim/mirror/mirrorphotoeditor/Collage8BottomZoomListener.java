/*
 * Registered on MirrorCollage8Fragment's bottom view; each zoom change there passes the bottom
 * view to the top view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage8BottomZoomListener implements ZoomCallback {
	final MirrorCollage8Fragment fragment;

	Collage8BottomZoomListener(MirrorCollage8Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.topImageView.setZoom(fragment.bottomImageView);
	}
}
