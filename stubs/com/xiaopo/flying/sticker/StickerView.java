// Stand-in for the sticker view of the sticker library (com.xiaopo.flying.sticker.StickerView),
// which no served package provides: an ImageView that draws the added stickers over its image,
// each centred at its own size (shrunk to fit), and frames the last added one until a() is called.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class StickerView extends ImageView {
    private final ArrayList<Drawable> stickers = new ArrayList<Drawable>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showFrame;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * Adds a sticker over the image and selects it. A null drawable (a picture that failed to
     * open) adds nothing.
     */
    public void a(Drawable sticker) {
        if (sticker == null) {
            return;
        }
        stickers.add(sticker);
        showFrame = true;
        invalidate();
    }

    /**
     * Drops the selection frame, so a capture of the view shows the stickers only.
     */
    public void a() {
        showFrame = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Drawable sticker : stickers) {
            placeCentred(sticker);
            sticker.draw(canvas);
        }
        if (showFrame && !stickers.isEmpty()) {
            canvas.drawRect(stickers.get(stickers.size() - 1).getBounds(), framePaint);
        }
    }

    /**
     * Centres the sticker at its intrinsic size, shrunk to fit the view; a drawable with no
     * intrinsic size fills the view.
     */
    private void placeCentred(Drawable sticker) {
        int width = sticker.getIntrinsicWidth();
        int height = sticker.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            width = getWidth();
            height = getHeight();
        }
        float scale = Math.min(1f, Math.min((float) getWidth() / width, (float) getHeight() / height));
        width = Math.round(width * scale);
        height = Math.round(height * scale);
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        sticker.setBounds(left, top, left + width, top + height);
    }
}
