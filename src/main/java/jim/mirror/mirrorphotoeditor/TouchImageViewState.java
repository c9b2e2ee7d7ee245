package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image view of the two-pane mirror collages; it reports to a ZoomCallback.
 */
public class TouchImageViewState extends TouchImageViewStateNine {

	public TouchImageViewState(Context context) {
		super(context);
	}

	public TouchImageViewState(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This is the same shared zoomListener field as the base view; only the accepted callback type
	 * is narrower.
	 */
	public void setOnTouchImageViewListener(ZoomCallback listener) {
		zoomListener = listener;
	}
}
