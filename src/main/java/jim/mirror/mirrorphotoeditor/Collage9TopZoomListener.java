/*
 * Registered on MirrorCollage9Fragment's top view; each zoom change there passes the top view to
 * the bottom view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage9TopZoomListener implements NineZoomCallback {
	final MirrorCollage9Fragment fragment;

	Collage9TopZoomListener(MirrorCollage9Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.bottomImageView.setZoom(fragment.topImageView);
	}
}
