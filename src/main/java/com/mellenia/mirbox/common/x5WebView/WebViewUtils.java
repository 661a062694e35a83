package com.mellenia.mirbox.common.x5WebView;

import android.content.Context;

import com.tencent.smtt.export.external.TbsCoreSettings;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

/**
 * Start-up settings of the X5 (TBS) web kernel. {@link #init} runs before the kernel itself is
 * initialised (App calls QbSdk.initX5Environment afterwards); later calls do nothing.
 */
public class WebViewUtils {

    public static volatile boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        // Load the kernel's classes with the fast class loader, in the dex-loader service.
        HashMap<String, Object> settings = new HashMap<>();
        settings.put(TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER, true);
        settings.put(TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE, true);
        QbSdk.initTbsSettings(settings);
        initialized = true;
    }
}
