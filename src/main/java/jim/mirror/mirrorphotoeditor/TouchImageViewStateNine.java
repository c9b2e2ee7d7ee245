package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView the user can pinch to zoom and drag with one finger. The image is drawn through a
 * matrix: at zoom 1 it is fitted and centred in the view, and saveScale stays between minScale and
 * maxScale. After each pinch step or drag move the zoom listener is told, so a twin view can copy
 * the same zoom and position through setZoom.
 */
public class TouchImageViewStateNine extends ImageView {
	float saveScale = 1f;
	float minScale = 1f;
	/**
	 * Scales are relative to the fitted size: 3 shows the image at three times its zoom-1 size.
	 */
	float maxScale = 3f;
	NineZoomCallback zoomListener;
	TouchMode state = TouchMode.NONE;
	private final Matrix matrix = new Matrix();
	private final PointF last = new PointF();
	private final ScaleGestureDetector scaleDetector;

	public TouchImageViewStateNine(Context context) {
		this(context, null);
	}

	public TouchImageViewStateNine(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
	}

	void setState(TouchMode mode) {
		state = mode;
	}

	public void setOnTouchImageViewListener(NineZoomCallback listener) {
		zoomListener = listener;
	}

	/**
	 * Shows the same zoom and position as other by taking over its image matrix. The listener of
	 * this view is not told, so two views that follow each other do not call back and forth.
	 */
	public void setZoom(TouchImageViewStateNine other) {
		saveScale = other.saveScale;
		// The matrix is in image pixels, so two views line up only when their images and sizes
		// match.
		matrix.set(other.matrix);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
	}

	/**
	 * Scales the image by scaleFactor around (focusX, focusY), keeping saveScale between minScale
	 * and maxScale. With stretchToSrc the image is then pulled back so it never leaves a gap at an
	 * edge it covers.
	 */
	static void applyScale(TouchImageViewStateNine view, float scaleFactor, float focusX, float focusY, boolean stretchToSrc) {
		float oldScale = view.saveScale;
		// Example: saveScale 2.5 and scaleFactor 1.6 give 4, clamped to 3, so the matrix is scaled
		// by 3 / 2.5 = 1.2.
		view.saveScale = Math.max(view.minScale, Math.min(view.maxScale, oldScale * scaleFactor));
		float factor = view.saveScale / oldScale;
		// Scaling about the focus keeps that screen point over the same image pixel.
		view.matrix.postScale(factor, factor, focusX, focusY);
		if (stretchToSrc) {
			view.fixTranslation();
		}
		view.setImageMatrix(view.matrix);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// A new image starts again at zoom 1.
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new view size drops any zoom and fits the image again.
		fitImage();
	}

	/**
	 * Fits the image into the view and centres it (zoom 1). Does nothing until both the view has
	 * a size and an image is set; the ImageView constructor may call this before the fields exist.
	 */
	private void fitImage() {
		Drawable d = getDrawable();
		// Returning on zero width also keeps constructor-time calls away from the still-null
		// matrix.
		if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0
				|| d.getIntrinsicHeight() <= 0) {
			return;
		}
		// Example: view 400x300, image 800x400: scale 0.5, drawn 400x200, moved down 50 to centre.
		float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(),
				(float) getHeight() / d.getIntrinsicHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - scale * d.getIntrinsicWidth()) / 2f,
				(getHeight() - scale * d.getIntrinsicHeight()) / 2f);
		saveScale = 1f;
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
	}

	/**
	 * Moves the image back so that it stays centred along an axis where it is smaller than the
	 * view, and leaves no empty margin along an axis where it is larger.
	 */
	private void fixTranslation() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		float[] m = new float[9];
		matrix.getValues(m);
		// The matrix here only scales and translates, so MSCALE times intrinsic size is the drawn
		// size.
		float dx = fixTrans(m[Matrix.MTRANS_X], getWidth(), d.getIntrinsicWidth() * m[Matrix.MSCALE_X]);
		float dy = fixTrans(m[Matrix.MTRANS_Y], getHeight(), d.getIntrinsicHeight() * m[Matrix.MSCALE_Y]);
		matrix.postTranslate(dx, dy);
	}

	private static float fixTrans(float trans, float viewSize, float contentSize) {
		// Example: in a view of 400, content of 300 is centred at 50; content of 600 keeps trans
		// in -200..0, so 30 moves by -30 and -250 by +50.
		if (contentSize <= viewSize) {
			return (viewSize - contentSize) / 2f - trans;
		}
		if (trans > 0) {
			return -trans;
		}
		if (trans < viewSize - contentSize) {
			return viewSize - contentSize - trans;
		}
		return 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector sees every event before the drag handling below.
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			last.set(event.getX(), event.getY());
			setState(TouchMode.DRAG);
			break;
		case MotionEvent.ACTION_MOVE:
			if (state == TouchMode.DRAG) {
				// getX and getY read pointer index 0, so the drag follows the first finger.
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
				fixTranslation();
				setImageMatrix(matrix);
				last.set(event.getX(), event.getY());
				if (zoomListener != null) {
					zoomListener.onZoomChanged();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			setState(TouchMode.NONE);
			break;
		}
		return true;
	}
}
