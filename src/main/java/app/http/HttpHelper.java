/*
 * Rewrites server addresses from an optional system property, and reports whether the device has a
 * connected network.
 */
package app.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class HttpHelper {

    /**
     * System property naming the server, e.g. http://127.0.0.1:8080, that takes the place of the
     * scheme and host of every server address the app names. Unset, the addresses stay as written.
     */
    public static final String SERVER_PROPERTY = "expo.server";

    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? url : url.replaceFirst("^https?://[^/?#]+", server);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager or no active network both give false.
        return info != null && info.isConnected();
    }
}
