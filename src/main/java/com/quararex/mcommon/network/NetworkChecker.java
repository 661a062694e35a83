package com.quararex.mcommon.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the ConnectivityManager whether the device has a usable network.
 */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    /** True when a network is connected (or connecting). */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /** True when there is no usable network. */
    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }
}
