/*
 * Registered on MirrorCollage3Fragment's top view; each zoom change passes the top view to the
 * bottom view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage3TopZoomListener implements ZoomCallback {
	final MirrorCollage3Fragment fragment;

	Collage3TopZoomListener(MirrorCollage3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.bottomImageView.setZoom(fragment.topImageView);
	}
}
