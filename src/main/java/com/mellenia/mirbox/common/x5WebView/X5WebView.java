package com.mellenia.mirbox.common.x5WebView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.cyriria.permission.PermissionUtil;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.common.constant.WebViewConfig;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.sharedpreference.SharedPreferencesCache;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.model.eventModel.EventShowHideMainTab;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.StringUtil;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

import unnamed.DownloadPermissionCallback;

/**
 * 基于X5内核的WebView
 */
public class X5WebView extends WebView {

    public final String logTag = X5WebView.class.getSimpleName();

    /**
     * Read once when the class loads and shared by every instance. A null from the cache is
     * replaced with a default in initWebSettings.
     */
    public static String cookieDomain = SharedPreferencesCache.getInstance().get("CookieDomain", String.class);
    /**
     * Also static and shared. Each constructed view appends cookieDomain to this same list when it
     * is not already present.
     */
    public static ArrayList<String> cookieDomainMore = SharedPreferencesCache.getInstance().get("CookieDomainMore", ArrayList.class);
    public View errorView;
    public boolean errorShowing = false;

    public String homeUrl;
    public TextView returnHomeButton;
    /** What loadUrl keeps for the page it loads, run by runAfterLoad once that page has loaded. */
    public final ArrayList<Runnable> afterLoad = new ArrayList<>();

    public X5WebView(Context context) {
        super(context);
        initWebSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebSettings();
    }

    /**
     * Final because every constructor calls it. An override would run before the subclass's fields
     * were initialised.
     */
    public final void initWebSettings() {
        clearHistory();
        clearCache(true);
        WebSettings webSetting = this.getSettings();
        webSetting.setSavePassword(false);
        webSetting.setSaveFormData(false);
        webSetting.setSupportZoom(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        // Appends " mirbox/" and the app version name to the kernel's default agent, so pages
        // and servers can tell this client apart.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " mirbox/" + AppUtils.getAppVersionName());
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //禁用缩放
        webSetting.setTextZoom(100);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.setScrollbarFadingEnabled(false);

        // The extension is null when the X5 kernel is not loaded. Scrollbars were already turned
        // off on the view itself above.
        IX5WebViewExtension ix5 = getX5WebViewExtension();
        if (ix5 != null) {
            L.log(logTag, "X5 内核加载成功 ");
            ix5.setHorizontalScrollBarEnabled(false);
            ix5.setVerticalScrollBarEnabled(false);
        } else {
            L.e(logTag, "X5 内核加载失败");
        }

        if (WebViewConfig.enabled) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Downloads first ask for storage read and write permissions. DownloadPermissionCallback
        // is handed the url, disposition and mime type.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, l) -> {
            // 需要动态申请webview需要的权限
            PermissionUtil.Builder builder = PermissionUtil.with(getContext());
            builder.addPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            builder.addPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            builder.request(new DownloadPermissionCallback(this, url, contentDisposition, mimetype));
        });
        if (null == cookieDomain) {
            cookieDomain = "mirbox.example";
        }
        if (null == cookieDomainMore) {
            cookieDomainMore = new ArrayList<>();
        }
        if (!cookieDomainMore.contains(cookieDomain)) {
            cookieDomainMore.add(cookieDomain);
        }

        // Runs last, so the error view and its buttons exist before any load or showErrorView
        // call.
        initErrorView();
    }

    @Override
    public void destroy() {
        errorView = null;
        super.destroy();
    }

    /**
     * The view must already be attached to a ViewGroup parent. The error view is added to that
     * parent once and only made visible on later calls. errorShowing makes repeated calls do
     * nothing until hideErrorView runs.
     */
    public void showErrorView() {
        if (errorShowing) {
            return;
        }

        errorShowing = true;
        ViewGroup contentView = (ViewGroup) this.getParent();
        if (contentView.indexOfChild(errorView) < 0) {
            contentView.addView(errorView);
        }
        errorView.setVisibility(VISIBLE);
    }

    /**
     * errorView is null after destroy, so the load overrides can still call this.
     */
    public void hideErrorView() {
        errorShowing = false;
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public final void initErrorView() {
        errorView = inflate(getContext(), R.layout.layout_webview_error, null);
        errorView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Reload hides the overlay first, so the retried page is visible while it loads.
        errorView.findViewById(R.id.btn_reload).setOnClickListener(v -> {
            hideErrorView();
            reload();
        });
        returnHomeButton = errorView.findViewById(R.id.btn_return_home);
        returnHomeButton.setOnClickListener(v -> {
            // With no homeUrl the context must be an Activity, because it is cast before the home
            // tab opens.
            if (homeUrl == null) {
                MainActivity.openHomeTab((Activity) getContext());
                RefreshManager.postShowHideMainTab(new EventShowHideMainTab(true));
            } else {
                hideErrorView();
                loadUrl(homeUrl);
            }
        });
    }

    /**
     * Every load path hides the error view, so a new page is never covered by an earlier failure.
     */
    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        hideErrorView();
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        hideErrorView();
    }

    /**
     * Runs after the superclass has started the load. The client is told about the start only when
     * it is an X5WebClient.
     */
    @Override
    public void loadUrl(String s) {
        super.loadUrl(s);
        L.log(logTag, "loadurl:" + s);
        WebViewClient curWebClient = getWebViewClient();
        if (curWebClient instanceof X5WebClient) {
            X5WebClient x5Client = (X5WebClient) curWebClient;
            x5Client.recordPageLoadStart(s);
        }
        // Only http and https URLs are scanned for titleBarMode and isHiddenNavbar. A value that
        // does not parse becomes 0. isHiddenNavbar=1 hides the title bar and any other value shows
        // it. Parse errors are printed and do not stop the load. The settings go to the new page
        // once it has loaded (runAfterLoad), not to the page still shown.
        afterLoad.clear();
        if (s.startsWith("http://") || s.startsWith("https://")) {
            try {
                if (StringUtil.isNotEmpty(Uri.parse(s).getQueryParameter("titleBarMode"))) {
                    int mode = StringUtil.toInt(Uri.parse(s).getQueryParameter("titleBarMode"), 0);
                    afterLoad.add(() -> setTitleBarMode(mode));
                }
                if (StringUtil.isNotEmpty(Uri.parse(s).getQueryParameter("isHiddenNavbar"))) {
                    int hiddenNavbar = StringUtil.toInt(Uri.parse(s).getQueryParameter("isHiddenNavbar"), 0);
                    afterLoad.add(() -> setTitleBarVisible(hiddenNavbar != 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideErrorView();
    }

    /** Runs what loadUrl kept for the page that has just finished loading; X5WebClient calls it. */
    public void runAfterLoad() {
        for (Runnable script : afterLoad) {
            script.run();
        }
        afterLoad.clear();
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    /**
     * Gives the page about to load the interface api under name when exposed is true, and takes it
     * away otherwise. The interfaces a page sees are fixed when it loads, so this runs before the
     * load: before a link is followed and before Back.
     */
    public void exposeInterface(Object api, String name, boolean exposed) {
        if (exposed) {
            addJavascriptInterface(api, name);
        } else {
            removeJavascriptInterface(name);
        }
    }

    /** The URL that goBack loads, or null when there is no earlier page. */
    public String backUrl() {
        WebBackForwardList history = copyBackForwardList();
        return history != null && history.getCurrentIndex() > 0 ? history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl() : null;
    }

    /**
     * returnHomeButton is set in initErrorView, which every constructor runs.
     */
    public void setShowErrorReturnHomeBtn(boolean isVisible) {
        returnHomeButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    //////////////////////////////////
    //与js交互
    //////////////////////////////////

    /**
     * 设置标题栏模式
     *
     * @param mode 标题栏模式
     */
    private void setTitleBarMode(int mode) {
        executeJs("USER.setTitleBarMode", mode);
    }

    /**
     * 设置标题栏是否显示
     *
     * @param show
     */
    public final void setTitleBarVisible(boolean show) {
        // The page receives '1' or '0' as a string, because executeJsWithCallback quotes every
        // argument.
        executeJs("USER.showHideTitleBar", show ? 1 : 0);
    }


    /**
     * 执行js方法
     *
     * @param method 执行的方法（fun(p...)）
     * @param p      参数
     */
    public void executeJs(String method, Object... p) {
        executeJsWithCallback(method, null, p);
    }

    /**
     * 执行js方法
     *
     * @param method   执行的方法（fun(p...)）
     * @param callback 执行结果回调
     * @param p        参数
     */
    public void executeJsWithCallback(String method, ExecuteJsCallback callback, Object... p) {
        // Builds javascript:method('a','b') with every argument as a single-quoted string. For
        // example, executeJs("USER.setTitleBarMode", 2) yields
        // javascript:USER.setTitleBarMode('2'). With no arguments it yields method().
        try {
            StringBuilder js = new StringBuilder();
            js.append("javascript:").append(method).append("(");
            if (p != null && p.length > 0) {//参数
                for (Object arg : p) {
                    // 转义参数，避免破坏js字符串
                    String escaped = String.valueOf(arg).replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                    // Backslashes are doubled before quotes and line breaks are escaped, so the
                    // backslashes added for those are not doubled again. A null argument becomes
                    // the text 'null'.
                    js.append("'").append(escaped).append("'").append(",");
                }
                // Drops the comma after the last argument.
                js.deleteCharAt(js.lastIndexOf(","));
            }
            js.append(")");
            String finalJs = js.toString();
            L.log(logTag, "executeJs: " + finalJs);
            // The result arrives asynchronously. A null callback discards it.
            evaluateJavascript(finalJs, value -> {
                if (null != callback) {
                    callback.onResult(value);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行js回调接口
     */
    public interface ExecuteJsCallback {
        void onResult(String value);
    }
    /**
     * 设置关键数据
     * @param url 域名
     * @param cookie cookie
     */
    public void syncCookie(String url,String urlMqGame,ArrayList<String> cookie) {
        // Clears every cookie in the store, not only those of url and urlMqGame, then writes each
        // given cookie to both hosts.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookies(null);
        String currentCookie = null;
        if (null != cookie && cookie.size()>0 ) {
            //设置cookie
            for (int i = 0; i < cookie.size(); i++) {
                cookieManager.setCookie(url, cookie.get(i) + "; Domain=" + url + "; Path=/");
                cookieManager.setCookie(urlMqGame, cookie.get(i) + "; Domain=" + urlMqGame + "; Path=/");
            }
        }
        // Each value cookie carries Domain and Path attributes for its host.

        currentCookie = cookieManager.getCookie(url);
        try {
            // Persists the cookies with flush on API 21 and newer and with CookieSyncManager on
            // older releases. Failures here are ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
        }
    }

    public void syncSessionCookies() {
        ArrayList<String> cookies = new ArrayList<>();
        // With no session both cookies are still sent, with empty values.
        cookies.add("MIR_BOX_SESSION_ID=" + (SessionHelper.getSession() != null ? SessionHelper.getSession().sessionId : ""));
        cookies.add("md5Account=" + (SessionHelper.getSession() != null ? SessionHelper.getSession().md5Account : ""));

        // The server setting (Config.useCustomServer) picks the hosts of the configured or test web
        // and API URLs; otherwise fixed default hosts are used.
        String webHost=Config.useCustomServer?Uri.parse(Config.webBaseUrl).getHost():"mirbox.example";
        String serviceHost=Config.useCustomServer?Uri.parse(Config.serviceBaseUrl).getHost():"mirboxservice.example";
        syncCookie(webHost,serviceHost, cookies);
    }
}
