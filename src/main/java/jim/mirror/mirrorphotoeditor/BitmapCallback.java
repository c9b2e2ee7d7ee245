/*
 * Receives a finished bitmap, such as a filtered photo, for display.
 */
package jim.mirror.mirrorphotoeditor;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onBitmapReady(Bitmap bitmap);
}
