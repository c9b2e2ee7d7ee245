package jim.libs.android.views.maskableframelayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that shows its children only where the mask drawable is opaque: the children are
 * drawn, then the mask with DST_IN, so everything outside the shape is transparent.
 */
public class MaskableFrameLayout extends FrameLayout {
    private static final String TAG = "MaskableFrameLayout";
    Drawable maskSource;
    private Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MaskableFrameLayout(Context context) {
        this(context, null);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Sets the shape; the mask is built at the view's size by MaskLayoutListener on the next
     * layout.
     */
    public void setMask(Drawable drawable) {
        maskSource = drawable;
        ViewTreeObserver observer = getViewTreeObserver();
        // The mask needs the view's final size, so it is built after a layout pass, and
        // requestLayout makes sure one comes.
        observer.addOnGlobalLayoutListener(new MaskLayoutListener(this, observer));
        requestLayout();
    }

    /**
     * Draws the drawable stretched over the whole view into a new bitmap; null when there is no
     * drawable or the view has no size yet.
     */
    Bitmap createMask(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            log("Can't create a mask with height 0 or width 0");
            return null;
        }
        // ARGB_8888 keeps the alpha channel, the only part of the mask that DST_IN uses.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    void applyMask(Bitmap bitmap) {
        // A null bitmap turns masking off; dispatchDraw then draws the children plainly.
        mask = bitmap;
        invalidate();
    }

    void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The children and the mask go to a layer of their own, so DST_IN cuts only the children
        // and not what was drawn below this view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // Must come after the children: DST_IN scales each pixel already drawn by the mask's
        // alpha, so drawing the mask first would leave nothing to cut.
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        // Restoring composites the masked layer onto the canvas below.
        canvas.restoreToCount(saveCount);
    }
}
