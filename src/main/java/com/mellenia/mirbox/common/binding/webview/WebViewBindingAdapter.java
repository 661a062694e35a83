/*
 * Holds web view state as mutable statics shared across the app; loading this class first
 * constructs a WebViewInitializer, once per class load.
 */
package com.mellenia.mirbox.common.binding.webview;

import android.view.View;

import unnamed.WebViewInitializer;

public class WebViewBindingAdapter {

    public static int lastRequestCode = -1;
    public static int lastResultCode = -1;
    public static View customView;
    public static boolean fullscreen;

    static {
        new WebViewInitializer();
    }

}
