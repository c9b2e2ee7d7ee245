package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * One photo of the collage: a bordered image that is dragged, pinched and rotated by touch; the
 * border shows while the photo is the selected one.
 */
public class EditorControlView extends DraggableViewGroup {

	/**
	 * Created in getMainView, which the parent constructor calls before this class's fields are
	 * set, so it has no initializer.
	 */
	private BorderImageView imageView;
	/**
	 * Follows the border; a new photo starts unselected, with its border hidden.
	 */
	private boolean controlsVisible;
	ControlCallbacks controlCallbacks;

	public EditorControlView(Context context) {
		super(context);
		TouchTransformListener touchListener = new TouchTransformListener();
		touchListener.setListener(new ControlTouchListener(this));
		setOnTouchListener(touchListener);
	}

	public void setImageBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	public Bitmap getImageBitmap() {
		// Works only after an image is set: with no drawable this throws NullPointerException.
		return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
	}

	public void setCallbackListener(ControlCallbacks callbacks) {
		controlCallbacks = callbacks;
	}

	// TRUE WHILE THIS PHOTO IS THE SELECTED ONE
	public boolean isControlsVisible() {
		return controlsVisible;
	}

	@Override
	public void onRemoved() {
		// Without a callback, removing a photo notifies no one.
		if (controlCallbacks != null)
			controlCallbacks.onDeleteCallback(this);
	}

	@Override
	protected void setControlsVisible(boolean visible) {
		controlsVisible = visible;
		// The flag and the border change together, so isControlsVisible matches what is drawn.
		imageView.setBorderVisible(visible);
	}

	@Override
	protected View getMainView() {
		// The null check keeps a later call from building a second image view.
		if (imageView == null) {
			imageView = new BorderImageView(getContext());
			imageView.setBorderVisible(false);
			// Keeps the photo's aspect ratio when it is shrunk to fit the frame.
			imageView.setAdjustViewBounds(true);
		}
		return imageView;
	}
}
