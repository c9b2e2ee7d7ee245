/*
 * Callback interface that receives one chosen Uri through onUriSelected.
 */
package jim.mirror.mirrorphotoeditor;

import android.net.Uri;

public interface UriCallback {
	public void onUriSelected(Uri uri);
}
