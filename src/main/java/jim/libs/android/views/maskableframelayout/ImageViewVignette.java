package jim.libs.android.views.maskableframelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that draws a vignette over its picture: a circle, clear inside, shading to the
 * vignette colour at its edge and beyond. Positive intensity shades with the vignette colour,
 * negative with white, 0 shows the plain picture; the feather (0..1) is how far in from the edge
 * the shading starts. A drag moves the circle's centre.
 */
public class ImageViewVignette extends ImageView {
    private final Paint vignettePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private int vignetteIntensity;
    private float vignetteFeather = 0.5f;
    private int vignetteColor = Color.BLACK;
    private float centerX;
    private float centerY;

    public ImageViewVignette(Context context) {
        this(context, null);
    }

    public ImageViewVignette(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new VignetteGestureListener(this));
    }

    /**
     * -100..100; the sign picks white or the vignette colour, the size its strength.
     */
    public void setVignetteIntensity(int intensity) {
        vignetteIntensity = intensity;
        invalidate();
    }

    /**
     * 0..1: 0 gives a hard edge, 1 shades all the way from the centre.
     */
    public void setVignetteFeather(float feather) {
        vignetteFeather = feather;
        invalidate();
    }

    public void setVignetteColor(int color) {
        vignetteColor = color;
        invalidate();
    }

    boolean handleDown(MotionEvent e) {
        return true;
    }

    /**
     * Moves the centre with the finger (the distances are last minus current position), keeping
     * it inside the view.
     */
    boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Dragging 30 px right gives distanceX -30 and moves the centre 30 px right. Clamping lets
        // the centre sit on an edge but never leave the view.
        centerX = Math.max(0, Math.min(getWidth(), centerX - distanceX));
        centerY = Math.max(0, Math.min(getHeight(), centerY - distanceY));
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is returned as is. A view that does not return true for the down
        // event receives no more events of that gesture.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change puts the centre back in the middle, dropping any earlier drag.
        centerX = w / 2f;
        centerY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side: a 400 by 300 view gets radius 150.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (vignetteIntensity == 0 || radius <= 0) {
            return;
        }
        int color = vignetteIntensity > 0 ? vignetteColor : Color.WHITE;
        // Alpha comes from the size of the intensity while the colour's RGB is kept: 100 gives
        // 255, and 50 gives 128 (127.5 rounded).
        int edgeColor = (color & 0x00FFFFFF) | (Math.round(Math.abs(vignetteIntensity) * 2.55f) << 24);
        // Past the radius the shader clamps to the edge colour, so the corners are fully shaded.
        vignettePaint.setShader(new RadialGradient(centerX, centerY, radius,
                new int[]{edgeColor & 0x00FFFFFF, edgeColor}, new float[]{1f - vignetteFeather, 1f},
                Shader.TileMode.CLAMP));
        // With feather 0.5 the circle is clear out to half the radius, then fades to edgeColor at
        // the radius.
        canvas.drawRect(0, 0, getWidth(), getHeight(), vignettePaint);
    }
}
