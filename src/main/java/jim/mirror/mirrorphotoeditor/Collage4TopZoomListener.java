/*
 * Registered on MirrorCollage4Fragment's top view; each zoom change passes the top view to the
 * bottom view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage4TopZoomListener implements ZoomCallback {
	final MirrorCollage4Fragment fragment;

	Collage4TopZoomListener(MirrorCollage4Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.bottomImageView.setZoom(fragment.topImageView);
	}
}
