/*
 * Registered on MirrorCollage6Fragment's top view; each zoom change passes the top view to the
 * bottom view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage6TopZoomListener implements ZoomCallback {
	final MirrorCollage6Fragment fragment;

	Collage6TopZoomListener(MirrorCollage6Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.bottomImageView.setZoom(fragment.topImageView);
	}
}
