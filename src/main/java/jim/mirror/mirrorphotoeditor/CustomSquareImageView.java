package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view made square by taking its measured width for both dimensions, as the frame layout
 * does.
 */
public class CustomSquareImageView extends ImageView {

    public CustomSquareImageView(Context context) {
        super(context);
    }

    public CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
