/*
 * Draws a rectangular outline over an ImageView after the image itself is drawn, using a 3 px
 * anti-aliased stroke in colorPrimary set 8 px in from every edge; setBorderVisible switches the
 * outline on or off and asks for a redraw.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {

    private Paint borderPaint;
    private boolean showBorder = true;

    /**
     * The constructors chain one-arg to two-arg to three-arg, and each of them calls initPaint, so
     * the paint is rebuilt at every step. Padding is set only on the one- and two-arg paths.
     */
    public BorderImageView(Context context) {
        this(context, null);
        initPaint();
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // prepare padding to draw border inside image view
        int borderPadding = 8;
        setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
        initPaint();
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.colorPrimary));
        borderPaint.setStrokeWidth(3);

    }

    public void setBorderVisible(boolean visible) {
        showBorder = visible;

        // Requests a redraw so that onDraw picks up the new flag.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This inset has to match the constructor padding so the outline sits on the edge of the
        // padded area. For a 200x100 view the rectangle runs from (8,8) to (192,92).
        int padding = 8;

        if (showBorder)
            canvas.drawRect(padding, padding, getWidth()-padding, getHeight()-padding, borderPaint);
    }
}
