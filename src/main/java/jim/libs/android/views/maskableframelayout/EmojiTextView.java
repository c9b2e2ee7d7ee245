package jim.libs.android.views.maskableframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field of the tag popup: a plain EditText.
 */
public class EmojiTextView extends EditText {

    public EmojiTextView(Context context) {
        super(context);
    }

    /**
     * Inflating the view from layout XML uses this constructor, so XML layouts need it.
     */
    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
