package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A line of text drawn in a font from the assets, sized to the text, so it can be added to the
 * sticker view like a picture.
 */
public class TextSticker extends Drawable {

	private Paint paint;
	private String text = "";
	/**
	 * The text's ink bounds relative to its baseline; the left and top are usually negative.
	 */
	private Rect textBounds = new Rect();

	/**
	 * Size 80 is in pixels; the drawable's intrinsic size follows from it through measure.
	 */
	public TextSticker() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(80);
	}

	public void setFont(Context context, String assetPath) {
		paint.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
		// A new typeface gives new ink bounds, so the text is measured again.
		measure();
	}

	public void setText(String text) {
		this.text = text;
		measure();
	}

	public void setTextColor(int color) {
		paint.setColor(color);
		// Colour does not change the size, so a redraw is enough and no new measure is needed.
		invalidateSelf();
	}

	private void measure() {
		// Only the ink is bounded, without side spacing, so the sticker fits the glyphs.
		paint.getTextBounds(text, 0, text.length(), textBounds);
	}

	@Override
	public int getIntrinsicWidth() {
		return textBounds.width();
	}

	@Override
	public int getIntrinsicHeight() {
		return textBounds.height();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// Moves the baseline so the text's ink starts at the top left of the bounds.
		canvas.drawText(text, bounds.left - textBounds.left, bounds.top - textBounds.top, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
