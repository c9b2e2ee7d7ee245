/*
 * Reports whether the active network is both available and connected, through one shared static
 * instance. getInstance stores the given context in a static field, but isNetworkAvailable queries
 * the context passed to it.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker {
	static Context appContext;
	boolean connected = false;
	private static NetworkChecker instance = new NetworkChecker();
	ConnectivityManager connectivityManager;

	public static NetworkChecker getInstance(Context ctx) {
		appContext = ctx;
		return instance;
	}

	public boolean isNetworkAvailable(Context context) {
		try {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			// A null active network counts as not connected.
			connected = networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected();
			return connected;

		} catch (Exception e) {
			System.out.println("CheckConnectivity Exception: "
					+ e.getMessage());

			Log.v("connectivity", e.toString());

		}
		// After an exception this returns the result of the last check that completed, or false if
		// none has.
		return connected;
	}
}
