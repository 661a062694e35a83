/*
 * Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), a vendor jar that no registry
 * here serves. A plain stand-in for a sign-in service: it reaches no operator and shows no
 * operator page, knows no phone number and invents none. Online, it answers success (103000) and
 * hands out a local one-time token (prefix "local-cmcc-") for the app's server stand-in to accept;
 * offline it answers the SDK's "no network" code (200022), which sends the app to SMS login.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.view.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The SDK's entry point: network check, pre-check (getPhoneInfo), the login (loginAuth) and
 * closing the login page. Answers arrive on the main thread, after the call returns.
 */
public class AuthnHelper {
    public static final int CODE_SUCCESS = 103000;
    public static final int CODE_NO_NETWORK = 200022;
    public static final int REQUEST_CODE = 3000;

    private static AuthnHelper instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AuthThemeConfig authThemeConfig;

    private AuthnHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper(context);
        }
        return instance;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        this.authThemeConfig = config;
    }

    public AuthThemeConfig getAuthThemeConfig() {
        return authThemeConfig;
    }

    /**
     * networktype: 0 none, 1 mobile data, 2 Wi-Fi; operatortype: 0 (unknown: no SIM is read here).
     */
    public JSONObject getNetworkType(Context context) {
        JSONObject result = new JSONObject();
        int type = 0;
        NetworkInfo info = activeNetwork(context);
        if (info != null && info.isConnected()) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
        }
        try {
            result.put("networktype", String.valueOf(type));
            result.put("operatortype", "0");
        } catch (JSONException e) {
            // keys and values are plain
        }
        return result;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        answer(listener, false);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        answer(listener, true);
    }

    /**
     * There is no operator login page in this stand-in, so there is nothing to close.
     */
    public void quitAuthActivity() {
    }

    private void answer(final TokenListener listener, boolean withToken) {
        final JSONObject result = new JSONObject();
        NetworkInfo info = activeNetwork(context);
        try {
            if (info == null || !info.isConnected()) {
                result.put("resultCode", CODE_NO_NETWORK);
                result.put("resultDesc", "网络未连接");
            } else {
                result.put("resultCode", CODE_SUCCESS);
                result.put("resultDesc", "成功");
                if (withToken) {
                    result.put("token", "local-cmcc-" + UUID.randomUUID().toString().replace("-", ""));
                }
            }
        } catch (JSONException e) {
            // keys and values are plain
        }
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(REQUEST_CODE, result);
            }
        });
    }

    private static NetworkInfo activeNetwork(Context context) {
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
}
