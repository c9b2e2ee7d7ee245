package jim.libs.android.views.maskableframelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that reveals its text one character at a time, over and over, while loading; the
 * characters not yet revealed are drawn transparent so the text keeps its place.
 */
public class GraduallyTextView extends TextView {
    private ValueAnimator animator;
    private String text;

    public GraduallyTextView(Context context) {
        super(context);
    }

    public GraduallyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        // Cancels any earlier animator first, so only one of them updates the text.
        stopLoading();
        text = getText().toString();
        animator = ValueAnimator.ofInt(0, text.length());
        // 150 ms per character: a 10-character text takes 1.5 s per pass. An empty text gives
        // duration 0.
        animator.setDuration(150L * text.length());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                SpannableString shown = new SpannableString(text);
                // Value n keeps the first n characters visible and the rest transparent, so the
                // text's size does not change.
                shown.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), (Integer) animation.getAnimatedValue(),
                        text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(shown);
            }
        });
        animator.start();
    }

    /**
     * Stops revealing and shows the whole text.
     */
    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            // Puts back the plain string saved at start, dropping the span.
            setText(text);
        }
    }
}
