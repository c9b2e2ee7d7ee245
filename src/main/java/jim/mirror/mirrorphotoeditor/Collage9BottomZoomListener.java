/*
 * Registered on MirrorCollage9Fragment's bottom view; each zoom change there passes the bottom
 * view to the top view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage9BottomZoomListener implements NineZoomCallback {
	final MirrorCollage9Fragment fragment;

	Collage9BottomZoomListener(MirrorCollage9Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.topImageView.setZoom(fragment.bottomImageView);
	}
}
