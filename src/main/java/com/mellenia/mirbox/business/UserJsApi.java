/*
 * Bridges a web page to the native app: each method marked as a JavaScript interface can be called
 * by page script, reads device, app, session or stored values, or starts native screens, title bar
 * and tab changes, downloads, login and payment. Answers go back either as return values or by
 * running a named page function, through X5WebView.executeJs or a loaded javascript: URL. Several
 * calls only store a callback name, request id, flow id or refresh flag; the hosting screen later
 * calls doBackKeyClick, handleChooseAccount, handleWebCallbackWeb, needDataReload or
 * updateAppInstallStatus, which read that state and invoke the page. View and title bar work is
 * handed to the UI thread before it runs.
 */
package com.mellenia.mirbox.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cyriria.permission.PermissionUtil;
import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.app.Session;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.util.AppUtils;
import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.common.x5WebView.X5WebView;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirlogin.LoginHelperNew;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.mir.mirpay.GamePayActivity;
import com.mellenia.mirbox.model.ShareInfo;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.model.eventModel.EventShowHideMainTab;
import com.mellenia.mirbox.model.eventModel.EventWebCallbackWeb;
import com.mellenia.mirbox.openapi.OpenApiLoginActivity;
import com.mellenia.mirbox.openapi.model.OpenApiReq;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.mellenia.mirbox.ui.TabWebViewFragment;
import com.mellenia.mirbox.ui.WebViewActivity;
import com.mellenia.mirbox.ui.common.util.OpenUtil;
import com.mellenia.mirbox.ui.common.widget.TitleBar;
import com.mellenia.mirbox.ui.common.widget.TitleBarThree;
import com.quararex.mcommon.support.Clipboard;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.util.SystemInfo;
import com.quararex.mcommon.util.ThreadUtil;
import com.quararex.mcommon.xwidget.ToastUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Locale;

import unnamed.DownloadPermissionCallback;
import unnamed.InstallCheckCallback;
import unnamed.StartDownloadPermissionCallback;

public class UserJsApi {
    public static final String TAG = "UserJsApi";
    /**
     * Set to null by clear; most bridge methods use it without a null check, so it must stay set
     * while the page can call in.
     */
    public Activity activity;
    public SystemInfo systemInfo;
    public WebView webView;
    public TitleBarThree titleBar;

    /**
     * Computed once at construction by getAppInfo and returned as is by getAppVersion; null if the
     * package lookup failed.
     */
    public String appVersion;

    /**
     * Timestamp id created by openWebPage for the page it launches; handleWebCallbackWeb only
     * accepts events carrying this same id.
     */
    public String flowId;

    /**
     * Page function name run by doBackKeyClick; empty means the page has not asked to handle the
     * back key.
     */
    public String backKeyCallback = "";
    /**
     * Holds the request id of the latest chooseAccount call, not a function name;
     * handleChooseAccount compares responses against it.
     */
    public String chooseAccountCallback = "";

    /**
     * Both install callbacks are set by the page's status queries and later invoked with each
     * status change by updateAppInstallStatus.
     */
    public String isGameInstallCallback = "";
    public String gamesInstallCallback = "";

    public ShareInfo shareInfo = null;
    /**
     * Flow id of this page as given by setCurFlowId; closeWebPage uses it to tag the result it
     * sends back to the opener.
     */
    public String curFlowId;

    public String fromNativeUrl;

    /**
     * needDataReload only acts while this is 1 and resets it to 0 after running the reload
     * callback.
     */
    public int refresh;

    public TabWebViewFragment.OnPageBackListener pageBackListener;

    public UserJsApi(Activity activity, WebView webView, TitleBarThree titleBar) {
        this.activity = activity;
        this.systemInfo = new SystemInfo(activity);
        this.webView = webView;
        this.titleBar = titleBar;

        this.appVersion = getAppInfo(activity);
    }

    /**
     * Same as the first constructor, plus a listener that doPageBack notifies after scheduling its
     * back navigation.
     */
    public UserJsApi(Activity activity, WebView webView, TitleBarThree titleBar, TabWebViewFragment.OnPageBackListener pageBackListener) {
        this.activity = activity;
        this.systemInfo = new SystemInfo(activity);
        this.webView = webView;
        this.titleBar = titleBar;

        this.appVersion = getAppInfo(activity);
        this.pageBackListener = pageBackListener;
    }

    private void doJsCallback(String callbackName, int code, String reason, String data) {
        // Only an X5WebView can run a named callback with arguments; any other view, or a null
        // one, means the callback is silently skipped.
        if (null != webView && webView instanceof X5WebView) {
            ((X5WebView) webView).executeJs(callbackName, code, reason, data);
        }
    }

    private void executeJs(final String url) {
        // Loading a javascript: URL runs the script in the page; the load is posted to the UI
        // thread because bridge calls may arrive on another thread.
        ThreadUtil.runOnUiThread(activity, () -> webView.loadUrl(url));
    }

    /**
     * Builds "package-versionName-versionCode", e.g. package x.y with versionName 2.1 and
     * versionCode 21 gives "x.y-2.1-21"; any lookup failure yields null.
     */
    private String getAppInfo(Activity activity) {
        try {
            String pk = activity.getPackageName();
            PackageInfo pi = activity.getPackageManager().getPackageInfo(pk, 0);
            return pk + "-" + pi.versionName + "-" + pi.versionCode;
        } catch (Exception e) {
            //Ignore
        }
        return null;
    }

    @JavascriptInterface
    public void chooseAccount(String callback) {
        L.debug(TAG, String.format("chooseAccount(%s)", callback));
        // Fixed app id, key and scope are passed through to the full overload; the key argument is
        // not used there.
        chooseAccount("mirbox_game_in", "6666", "get_account_profile", "", callback);
    }

    /**
     * Starts the box's own authorization (internal auth) for the page. Its answer comes back as an
     * OpenApiResp with this request id, which handleChooseAccount hands to the callback.
     */
    @JavascriptInterface
    public void chooseAccount(String appId, String appKey, String scope, String desc,
                              String callback) {
        // The request is marked as internal auth so handleChooseAccount, which ignores other
        // responses, will act on its answer.
        OpenApiReq request = new OpenApiReq();
        request.appId = appId;
        request.packageName = activity.getPackageName();
        request.scope = scope;
        request.callback = callback;
        request.isInternalAuth = true;
        // The current time in milliseconds serves as the request id; storing it means only the
        // most recent request's response is delivered to the page.
        request.reqId = String.valueOf(System.currentTimeMillis());
        chooseAccountCallback = request.reqId;
        Intent intent = new Intent(activity, OpenApiLoginActivity.class);
        intent.putExtras(request.toBundle());
        activity.startActivity(intent);
    }

    /**
     * Drops the references to the activity, views and share data; bridge calls made afterwards
     * find these fields null.
     */
    public void clear() {
        this.activity = null;
        this.shareInfo = null;
        this.systemInfo = null;
        this.webView = null;
        this.titleBar = null;
    }

    /**
     * 关闭webview页面
     */
    @JavascriptInterface
    public void close() {
        L.debug(TAG, "close");
        if (null != activity) {
            activity.finish();
        }
    }

    /**
     * 关闭网页
     */
    @JavascriptInterface
    public void closeWebPage(String code, String data) {
        L.debug(TAG, String.format("closeWebPage(%s,%s)", code, data));
        // The result is only broadcast when this page was opened with a flow id; without one the
        // page just closes.
        if (null != curFlowId && curFlowId.length() > 0) {
            EventWebCallbackWeb event = new EventWebCallbackWeb(curFlowId, code, data);
            RefreshManager.postWebCallback(event);
        }
        if (null != activity) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void deleteAccountComplete() {
        L.debug(TAG, "deleteAccountComplete");
        // The stored login response is cleared before returning to the home tab with the main tabs
        // shown.
        SessionHelper.setLoginResponse(null);
        activity.runOnUiThread(() -> {
            MainActivity.openHomeTab(activity);
            EventShowHideMainTab event = new EventShowHideMainTab(true);
            RefreshManager.postShowHideMainTab(event);
        });
    }


    /**
     * Returns true when the page has registered a back handler, so the caller can skip its own
     * back handling; the handler is called with no arguments.
     */
    public boolean doBackKeyClick() {
        if (StringUtil.isNotEmpty(backKeyCallback)) {
            executeJs(String.format("javascript:%s()", backKeyCallback));
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void doPageBack(String param) {
        L.debug(TAG, "doPageBack :" + param);
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // "1" shows the main tabs and any other value hides them, before going back in the
                // web history or finishing the screen when there is none.
                EventShowHideMainTab event = new EventShowHideMainTab("1".equals(param));
                RefreshManager.postShowHideMainTab(event);
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            });
        }
        // The listener is called right away on the calling thread, without waiting for the
        // UI-thread navigation above.
        if (null != pageBackListener) {
            pageBackListener.onPageBack();
        }
    }

    @JavascriptInterface
    public void downloadGameApp(String appId, String appName, final String appUrl) {
        L.debug(TAG, String.format("downloadGameApp(%s)", appUrl));
        // The apk file is named after appId here, while openGameApp names it after appName.
        final String fileName = appId + ".apk";
        ThreadUtil.runOnUiThread(activity, () -> {
            PermissionUtil.Builder ps = PermissionUtil.with(activity);
            ps.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ps.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Storage read and write permissions are requested first; the download itself is
            // started by the permission callback with the URL and file name.
            ps.request(new DownloadPermissionCallback(UserJsApi.this, appUrl, fileName));
        });
    }


    @JavascriptInterface
    public String gamesInstallStatus(String gameIds, String callback) {
        L.debug(TAG, String.format("gamesInstallStatus(%s,%s)", gameIds, callback));
        // The callback is stored even when gameIds is empty and an empty string is returned.
        gamesInstallCallback = callback;
        StringBuilder resultBuilder = new StringBuilder();
        if (StringUtil.isEmpty(gameIds)) {
            return "";
        }
        // gameIds are package names separated by "|"; the result keeps the same order, e.g. "a|b"
        // with only a installed returns "1|0".
        String[] packageNames = gameIds.split("[|]");
        int index = 0;
        for (String packageName : packageNames) {
            if (AppUtils.isAppInstalled(App.getInstance(), packageName)) {
                resultBuilder.append(index > 0 ? "|1" : "1");
            } else {
                resultBuilder.append(index > 0 ? "|0" : "0");
            }
            index++;
        }
        return resultBuilder.toString();
    }

    @JavascriptInterface
    public String getAppVersion() {
        L.debug(TAG, "getAppVersion");
        return appVersion;
    }

    @JavascriptInterface
    public String getSystemInfo() {
        // Handed to the page as JSON: the device id and the platform.
        HashMap<String, Object> info = new HashMap<>();
        info.put("deviceId", systemInfo != null ? systemInfo.getDeviceId() : "");
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        return GsonUtils.toJson(info);
    }

    @JavascriptInterface
    public int getTopPadding() {
        L.debug(TAG, "getTopPadding in");
        // A one-element array lets the lambda below assign the result.
        final int[] notchHeight = {0};

        // 低版本返回
        notchHeight[0] = BarUtils.getStatusBarHeight() == 0 ? 20 : BarUtils.getStatusBarHeight();

        // 首先判断是否是 刘海屏 是的话，重新赋值
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Runnable) () -> {

                // The runnable runs synchronously on the calling thread; if no window insets are
                // available yet, the status bar value is kept.
                if (activity.getWindow() == null || activity.getWindow().getDecorView() == null || activity.getWindow().getDecorView().getRootWindowInsets() == null) {
                    return;
                }
                DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                if (displayCutout == null) {
                    return;
                }

                // In portrait the cutout's top safe inset is used, otherwise its left inset, e.g.
                // a portrait cutout with top inset 96 returns 96 whatever the status bar height.
                boolean isPort = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

                if (isPort) {
                    notchHeight[0] = displayCutout.getSafeInsetTop();
                } else {
                    notchHeight[0] = displayCutout.getSafeInsetLeft();
                }
            }).run();
        }
        L.debug(TAG, "getTopPadding out : " + notchHeight[0]);
        return notchHeight[0];
    }

    @JavascriptInterface
    public String getValue(String key) {
        L.debug(TAG, String.format("getValue(%s)", key));
        // Values live in the shared cookie store written by setValue; a missing key returns an
        // empty string.
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getCookieStore();
        return preferences.get(key, "");
    }

    /**
     * 进入主页
     */
    @JavascriptInterface
    public void goMainPage() {
        L.debug(TAG, "goMainPage");
        activity.runOnUiThread(() -> {
            MainActivity.openHomeTab(activity);
            EventShowHideMainTab event = new EventShowHideMainTab(true);
            RefreshManager.postShowHideMainTab(event);
        });
    }

    public void handleChooseAccount(OpenApiResp resp) {
        L.debug(TAG, String.format("handleChooseAccount(%s)", resp.toString()));

        // Only responses to internal auth requests, as made by chooseAccount, are handled here.
        if (!resp.isInternalAuth) {
            return;
        }

        // The page callback runs only when the response carries a callback and its reqId matches
        // the latest chooseAccount request, so an older request's answer is dropped.
        if ((resp.callback != null && !resp.callback.isEmpty() && chooseAccountCallback.equals(resp.reqId))
                && (null != webView && webView instanceof X5WebView)) {
            // Code "0" passes the openId to the page, "-1" passes "-1", and any other code runs
            // nothing.
            if (resp.code.equals("0")) {
                ((X5WebView) webView).executeJs(resp.callback, resp.openId);
            } else if (resp.code.equals("-1")) {
                ((X5WebView) webView).executeJs(resp.callback, "-1");
            }
        }
    }

    public void handleWebCallbackWeb(EventWebCallbackWeb event) {
        // If this page never called openWebPage, flowId is null and every event is ignored.
        if (!event.flowId.equals(this.flowId)) {
            return;
        }

        if (event.jsMethodName.isEmpty()) {
            return;
        }

        if (null != webView && webView instanceof X5WebView) {
            ((X5WebView) webView).executeJs(event.jsMethodName, event.param);
        }
    }

    @JavascriptInterface
    public boolean isGameInstall(String packageName, String callback) {
        L.debug(TAG, String.format("isGameInstall(%s,%s)", packageName, callback));
        isGameInstallCallback = callback;
        // The stored callback is not called here; updateAppInstallStatus uses it when the install
        // state changes.
        return AppUtils.isAppInstalled(activity, packageName);
    }

    @JavascriptInterface
    public int isMirBoxApp() {
        L.debug(TAG, "isMirBoxApp()");
        // Always returns 1, so a page that gets this value knows the bridge is attached.
        return 1;
    }

    @JavascriptInterface
    public void listenBackKeyClick(String callback) {
        L.debug(TAG, String.format("listenBackKeyClick(%s)", callback));
        this.backKeyCallback = callback;
    }

    @JavascriptInterface
    public void login(String appId, String scope, final String cb) {
        L.debug(TAG, String.format("login(%s)", cb));
        ThreadUtil.runOnUiThread(activity, () -> {
            UserLoginResponse userInfo = Session.getUserInfo();
            doJsCallback(cb, 0, "", userInfo != null ? userInfo.sessionId : "");
        });
    }

    @JavascriptInterface
    public void login() {
        L.debug(TAG, "login");
        // Starts the login flow through the protocol check; the true flag here differs from the
        // false used when payment or game launch needs a login.
        LoginHelperNew.checkProtocols(activity, true);
    }

    public void needDataReload() {
        // The reload callback fires once, only after both a native URL and refresh value 1 have
        // been set, and the state is reset even if the view is not an X5WebView.
        if (TextUtils.isEmpty(fromNativeUrl)) {
            return;
        }
        if (1 != refresh) {
            return;
        }
        if (null == webView) {
            return;
        }
        if (webView instanceof X5WebView) {
            ((X5WebView) webView).executeJs("datareload_callback", fromNativeUrl);
        }
        refresh = 0;
        fromNativeUrl = null;
    }

    @JavascriptInterface
    public void openBoxPay(String game_id) {
        L.debug(TAG, "openBoxPay");
        UserLoginResponse response = SessionHelper.getLoginResponse();
        String session = response != null ? response.sessionId : "";
        // With no session id the user is sent to login instead of payment; otherwise a button
        // event is logged before the pay screen opens for game_id.
        if (StringUtil.isEmpty(session)) {
            LoginHelperNew.checkProtocols(activity, false);
        } else {
            //charger event
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_id", "game_detail");
            PvLog.logButtonEvent("game_detail", "game_detail_recharge", params);
            GamePayActivity.start(activity, 1, game_id);
        }
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        L.debug(TAG, String.format("openBrowser(%s)", url));
        OpenUtil.openUrl(activity, url);
    }

    @JavascriptInterface
    public void openGameApp(String appId, String appName, final String packageName, final String appUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "game_detail");
        PvLog.logButtonEvent("game_detail", "game_detail_download_or_start", params);
        // An installed game still needs a session; with one, the server limits are fetched and
        // InstallCheckCallback decides what happens next.
        if (AppUtils.isAppInstalled(activity, packageName)) {
            ThreadUtil.runOnUiThread(activity, () -> {
                UserLoginResponse response = SessionHelper.getLoginResponse();
                String session = response != null ? response.sessionId : "";
                if (StringUtil.isEmpty(session)) {
                    LoginHelperNew.checkProtocols(activity, false);
                } else {
                    ZZSServerApi.getLimits(activity, new InstallCheckCallback(this, true, true, appId, packageName));
                }
            });
        } else {
            // A missing game is downloaded after the storage permissions are granted, under
            // appName plus ".apk".
            final String fileName = appName + ".apk";
            ThreadUtil.runOnUiThread(activity, () -> {
                PermissionUtil.Builder ps = PermissionUtil.with(activity);
                ps.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                ps.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
                ps.request(new StartDownloadPermissionCallback(UserJsApi.this, appUrl, fileName));
            });
        }
    }

    /**
     * 打开网页
     */
    @JavascriptInterface
    public void openWebPage(String cb) {
        L.debug(TAG, String.format("openWebPage(%s)", cb));
        // The new timestamp replaces any previous flow id, so only the last page opened from here
        // can send its result back.
        flowId = String.valueOf(System.currentTimeMillis());
        WebViewActivity.launchWithFlowId(activity, cb, flowId);
    }

    @JavascriptInterface
    public void saveClipboard(String content) {
        Clipboard.copy(activity, content);
    }

    public void setCurFlowId(String curFlowId) {
        this.curFlowId = curFlowId;
    }

    public void setFromNativeUrl(String url) {
        fromNativeUrl = url;
    }

    @JavascriptInterface
    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    @JavascriptInterface
    public void setTitle(final String title) {
        L.debug(TAG, String.format("setTitle(%s)", title));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != titleBar) {
                    titleBar.setTitle(title);
                }
            }
        });
    }

    @JavascriptInterface
    public void setTitleBarMode(String status) {
        if (null == titleBar) {
            return;
        }
        ThreadUtil.runOnUiThread(activity, () -> {
            // The check asks whether the constant ends with status, so "0" gives FULL_MODE and "1"
            // gives BAR_MODE; other non-empty values fall to NONE_MODE.
            titleBar.setMode("0".endsWith(status) ? TitleBar.Mode.FULL_MODE :
                    "1".endsWith(status) ? TitleBar.Mode.BAR_MODE : TitleBar.Mode.NONE_MODE);
        });
    }

    @JavascriptInterface
    public void setValue(String key, String value) {
        L.debug(TAG, String.format("setValue(%s, %s)", key, value));
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getCookieStore();
        preferences.put(key, value);
    }

    @JavascriptInterface
    public void showHideMainTab(String status) {
        L.debug(TAG, String.format("showHideMainTab(%s)", status));
        EventShowHideMainTab event = new EventShowHideMainTab("1".equals(status));
        RefreshManager.postShowHideMainTab(event);
    }

    @JavascriptInterface
    public void showHideTitleBar(String status) {
        if (null == titleBar) {
            return;
        }
        ThreadUtil.runOnUiThread(activity, () -> {
            // "1" selects FULL_MODE; any other value selects BAR_MODE.
            TitleBar.Mode mode = !"1".endsWith(status) ? TitleBar.Mode.BAR_MODE : TitleBar.Mode.FULL_MODE;
            titleBar.setMode(mode);
        });
    }

    @JavascriptInterface
    public void showTitleBarShare(int visibility, String shareUrl, String shareImageUrl, String shareTitle, String shareSummary, String callback) {
        L.debug(TAG, String.format(Locale.CHINA, "showTitleBarShare(%d, %s, %s, %s, %s, %s)", visibility, shareUrl, shareImageUrl, shareTitle, shareSummary, callback));
        // Only visibility 1 has an effect: it shows the share button and replaces shareInfo; other
        // values leave both as they were.
        if (visibility == 1) {
            ThreadUtil.post(() -> {
                if (null != titleBar) {
                    titleBar.setShareButtonVisibility(View.VISIBLE);
                }
            });

            shareInfo = new ShareInfo();
            shareInfo.shareUrl = shareUrl;
            shareInfo.shareImageUrl = shareImageUrl;
            shareInfo.title = shareTitle;
            shareInfo.summary = shareSummary;
            shareInfo.callback = callback;
        }
    }

    @JavascriptInterface
    public void showToast(String message) {
        L.debug(TAG, String.format("showToast(%s)", message));
        ToastUtil.show(message);
    }

    /**
     * H5调用可打开游戏详情信息
     *
     * @param url 游戏详情信息地址对应的网络地址
     */
    @JavascriptInterface
    public void toGameDetailInfo(String url) {
        L.debug(TAG, String.format("toGameDetailInfo(%s)", url));
        WebViewActivity.launch(activity, url);
    }

    public void updateAppInstallStatus(int status, String packageName) {
        if (!StringUtil.isEmpty(isGameInstallCallback)) {
            // Each registered callback gets the status number and the escaped package name, e.g.
            // javascript:cb(1, "x.y").
            executeJs(String.format(Locale.CHINA, "javascript:%s(%d, \"%s\")", isGameInstallCallback, status, StringUtil.escape(packageName)));
        }

        // Both callbacks are checked separately, so when both are registered the same status is
        // sent twice.
        if (!StringUtil.isEmpty(gamesInstallCallback)) {
            executeJs(String.format(Locale.CHINA, "javascript:%s(%d, \"%s\")", gamesInstallCallback, status, StringUtil.escape(packageName)));
        }
    }


}
