/*
 * Returns true only when the connectivity service exists, reports an active network, and that
 * network is connected; any missing piece yields false instead of an exception.
 */
package movie.lj.newlinkin.mvp.code;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether a network is connected.
 */
public class IsInternet {

    public static boolean isNetworkAvalible(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
