/*
 * Registered on MirrorCollage7Fragment's top view; each zoom change passes the top view to the
 * bottom view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage7TopZoomListener implements ZoomCallback {
	final MirrorCollage7Fragment fragment;

	Collage7TopZoomListener(MirrorCollage7Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.bottomImageView.setZoom(fragment.topImageView);
	}
}
