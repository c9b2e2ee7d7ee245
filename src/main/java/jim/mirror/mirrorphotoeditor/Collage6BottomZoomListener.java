/*
 * Registered on MirrorCollage6Fragment's bottom view; each zoom change there passes the bottom
 * view to the top view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage6BottomZoomListener implements ZoomCallback {
	final MirrorCollage6Fragment fragment;

	Collage6BottomZoomListener(MirrorCollage6Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.topImageView.setZoom(fragment.bottomImageView);
	}
}
