package com.quararex.mcommon.util;

import android.net.Uri;

/**
 * URL helpers.
 */
public final class UrlUtil {

    private UrlUtil() {
    }

    /** The host part of the URL, or null when the URL is empty or has none. */
    public static String getHost(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return Uri.parse(url).getHost();
    }
}
