/*
 * Registered on MirrorCollage13Fragment's bottom view; each zoom change there passes the bottom
 * view to the top view's setZoom.
 */
package jim.mirror.mirrorphotoeditor;

class Collage13BottomZoomListener implements HorizontalZoomCallback {
	final MirrorCollage13Fragment fragment;

	Collage13BottomZoomListener(MirrorCollage13Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onZoomChanged() {
		BitmapUtils.countChildren();
		fragment.topImageView.setZoom(fragment.bottomImageView);
	}
}
