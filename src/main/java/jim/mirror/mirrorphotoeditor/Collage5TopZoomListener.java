/*
 * Registered on MirrorCollage5Fragment's top view; each zoom change passes the top view to the
 * bottom view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage5TopZoomListener implements ZoomCallback {
	final MirrorCollage5Fragment fragment;

	Collage5TopZoomListener(MirrorCollage5Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.bottomImageView.setZoom(fragment.topImageView);
	}
}
