package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image view of the side-by-side mirror collages; it reports to a
 * HorizontalZoomCallback.
 */
public class TouchImageViewStateHoriz extends TouchImageViewStateNine {

	public TouchImageViewStateHoriz(Context context) {
		super(context);
	}

	public TouchImageViewStateHoriz(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This compiles only because HorizontalZoomCallback is a NineZoomCallback; it lands in the
	 * inherited zoomListener field.
	 */
	public void setOnTouchImageViewListener(HorizontalZoomCallback listener) {
		zoomListener = listener;
	}
}
