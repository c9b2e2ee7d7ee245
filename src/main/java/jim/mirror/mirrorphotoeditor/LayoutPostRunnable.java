package jim.mirror.mirrorphotoeditor;

/**
 * Posted to the collage frame so it runs once the frame is laid out, and keeps its size for the
 * ratio steps: the width as frameSize and the height as maxSize.
 */
class LayoutPostRunnable implements Runnable {

	final ScrapbookActivity activity;

	LayoutPostRunnable(ScrapbookActivity scrapbookActivity) {
		activity = scrapbookActivity;
	}

	@Override
	public void run() {
		// Only read once layout has run; read earlier, both sizes would be 0.
		activity.frameSize = activity.frameLayout.getWidth();
		activity.maxSize = activity.frameLayout.getHeight();
	}
}
