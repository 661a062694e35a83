/*
 * Exposes the logging and tracking API as static methods that forward to one shared GLogImpl
 * instance. init stores the report URLs, appId and gameId in GLogConfig and registers the default
 * sensitive keys. It then hands the data map on to the implementation. The other methods pass
 * their arguments through unchanged.
 */
package com.tellanix.glog;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.GLogImpl;

public class GLog {
    public static final GLogImpl impl = new GLogImpl();
    /**
     * A shared, unsynchronized list that init and addSensitiveKeys append to; nothing here removes
     * entries.
     */
    public static List<String> sensitiveKeys = new ArrayList<>();

    public static void setDebugEnabled(boolean enabled) {
    }

    public static void init(Context context, String url, Map<String, ?> data) {
        // All three report URLs get the same value, and this happens even when data is null, which
        // then skips the rest of init.
        setUrls(url, url, url);
        if(data == null){
            return;
        }
        // Both keys must map to Integer values: a missing key fails on unboxing with
        // NullPointerException, and any other type fails with ClassCastException, before impl.init
        // runs.
        GLogConfig.appId = (Integer) data.get("appId");
        GLogConfig.gameId = (Integer) data.get("gameId");
        // Each init call adds these two keys again, so repeated calls to init leave duplicates in
        // the list.
        sensitiveKeys.add("pwd");
        sensitiveKeys.add("password");

        impl.init(context, data);
    }

    public static void addSensitiveKeys(List<String> keys) {
        sensitiveKeys.addAll(keys);
    }

    /**
     * Overrides the GLogConfig defaults that the upload code reads when posting.
     */
    public static void setUrls(String errorUrl, String anrUrl, String recordUrl) {
        GLogConfig.errorUrl = errorUrl;
        GLogConfig.anrUrl = anrUrl;
        GLogConfig.recordUrl = recordUrl;
    }

    public static void trackFragment(Fragment fragment) {
        impl.trackFragment(fragment);
    }

    public static void trackActivity(Activity activity) {
        impl.trackActivity(activity);
    }

    public static void startFragmentPage(Fragment fragment) {
        impl.startFragmentPage(fragment);
    }

    public static void pauseFragmentPage(Fragment fragment) {
        impl.pauseFragmentPage(fragment);
    }

    public static void endFragmentPage(Fragment fragment) {
        impl.endFragmentPage(fragment);
    }


    public static void startPage(String page) {
        impl.startPage(page);
    }

    public static void endActivityPage(Activity page) {
        impl.endActivityPage(page);
    }

    public static void report(Context context, String type, Map<String, Object> map, boolean immediately) {
        impl.report(context, type, map, immediately);
    }

    public static void reportEvent(Context context, String eventId, Map<String, Object> map) {
        impl.reportEvent(context, eventId, map);
    }

    public static void trackEvent(String event) {
        impl.trackEvent(event);
    }

    public static void logEvent(Context context, String event) {
        impl.logEvent(context, event);
    }

    public static void logRecord(String req, String res, String e) {
        impl.logRecord(req, res, e);
    }

    public static void logAnr(String msg) {
        impl.logAnr(msg);
    }

    /**
     * The device's OAID (from the MSA SDK), sent with every later report.
     */
    public static void setOaid(String oaid) {
        impl.setOaid(oaid);
    }

    /**
     * The device id the box server gave (reportInfo), sent with every later report.
     */
    public static void setDeviceId(String deviceId) {
        impl.setDeviceId(deviceId);
    }
}
