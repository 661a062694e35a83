/*
 * Classifies the current network from the active NetworkInfo. No connected network gives "none"
 * and Wi-Fi gives "wifi". A mobile network is named by its radio generation, and any other type by
 * its own lowercased name.
 */
package com.tellanix.glog.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Tells whether the device is online and which kind of network it uses ("wifi", "2g", "3g", "4g",
 * "5g", "mobile", "none").
 */
public class NetworkChecker {
    public static final String NONE = "none";

    /**
     * Returns null when the connectivity service is absent or the call throws SecurityException,
     * which it does without the network-state permission. Callers treat null as offline.
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isOffline(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info == null || !info.isConnected();
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // An active network that is still connecting also counts as none.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Types other than Wi-Fi and mobile, such as Ethernet, return their type name in lower
        // case, or "unknown" when there is none.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return info.getTypeName() == null ? "unknown" : info.getTypeName().toLowerCase();
        }
        // Maps the mobile subtype to a generation: for example HSPAP gives "3g". A subtype missing
        // from this list, including the unknown subtype, gives "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }
}
