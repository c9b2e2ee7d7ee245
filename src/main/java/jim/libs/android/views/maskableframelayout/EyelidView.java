package jim.libs.android.views.maskableframelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An eyelid over an eye: an ellipse hanging from the top edge that opens and closes (blinks)
 * while loading. Starts closed when set "from full", open otherwise.
 */
public class EyelidView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One animator per view, reused by every start; it runs from 0 to 1 and back until stopLoading
     * cancels it.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private boolean fromFull;
    private float progress;

    public EyelidView(Context context) {
        this(context, null);
    }

    public EyelidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(1000);
        // INFINITE with REVERSE swings progress 0 to 1 in one second, then back to 0 in the next.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setFromFull(boolean fromFull) {
        this.fromFull = fromFull;
        invalidate();
    }

    public void startLoading() {
        animator.start();
    }

    public void stopLoading() {
        animator.cancel();
        // Progress 0 after the cancel leaves the lid fully closed when fromFull, and fully open
        // otherwise.
        progress = 0f;
        invalidate();
    }

    /**
     * Starts the blink again from its beginning, keeping it in step with the caller's animation.
     */
    public void resetAnimation() {
        // Only a running animator is restarted; calling start() on a stopped one would begin the
        // blink.
        if (animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fromFull and progress 0.25, covered is 0.75, so a 200 px tall view gets an oval
        // down to 150 px.
        float covered = fromFull ? 1f - progress : progress;
        if (covered > 0f) {
            canvas.drawOval(0, 0, getWidth(), getHeight() * covered, paint);
        }
    }
}
