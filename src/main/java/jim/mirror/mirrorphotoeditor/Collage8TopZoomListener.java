/*
 * Registered on MirrorCollage8Fragment's top view; each zoom change passes the top view to the
 * bottom view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage8TopZoomListener implements ZoomCallback {
	final MirrorCollage8Fragment fragment;

	Collage8TopZoomListener(MirrorCollage8Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.bottomImageView.setZoom(fragment.topImageView);
	}
}
