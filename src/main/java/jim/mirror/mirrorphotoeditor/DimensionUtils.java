package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dimensions for views built in code.
 */
public class DimensionUtils {

	/**
	 * The cast truncates toward zero: 3 dp at density 1.5 gives 4, from 4.5.
	 */
	public static int dpToPx(Context context, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}
}
