/*
 * Registered on MirrorCollage14Fragment's top view; each zoom change there passes the top view to
 * the bottom view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage14TopZoomListener implements HorizontalZoomCallback {
	final MirrorCollage14Fragment fragment;

	Collage14TopZoomListener(MirrorCollage14Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.bottomImageView.setZoom(fragment.topImageView);
	}
}
