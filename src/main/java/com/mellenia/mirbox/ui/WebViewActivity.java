/*
 * Shows a web page in a full-screen web view and ties it to a native title bar, a progress bar,
 * sharing and an optional JavaScript bridge named USER. Callers start it through the static launch
 * methods, which put the URL, title, title-bar flag and optional flow id into extras. onCreate
 * reads these in parseIntent, builds the views, then the web view, and then loads the URL. The
 * bridge object is created only when the first URL passes isBridgeHost, and each later in-view
 * navigation or back step re-runs that check through exposeBridge. EventBus events, key presses
 * and lifecycle calls are passed on to the bridge and web view while they exist, and onDestroy
 * tears both down.
 */
package com.mellenia.mirbox.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.app.AppConfigManager;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.business.UserJsApi;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.x5WebView.DebugView;
import com.mellenia.mirbox.common.x5WebView.X5WebChromeClient;
import com.mellenia.mirbox.common.x5WebView.X5WebClient;
import com.mellenia.mirbox.common.x5WebView.X5WebView;
import com.mellenia.mirbox.mir.SchemeConstants;
import com.mellenia.mirbox.mir.model.EventGamePackage;
import com.mellenia.mirbox.model.QueryAppConfigResponse;
import com.mellenia.mirbox.model.ShareInfo;
import com.mellenia.mirbox.model.eventModel.EventShowHideMainTab;
import com.mellenia.mirbox.model.eventModel.EventWebCallbackWeb;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.mellenia.mirbox.ui.common.listener.NoFastClickListener;
import com.mellenia.mirbox.ui.common.util.SchemeHelper;
import com.mellenia.mirbox.ui.common.widget.TitleBar;
import com.mellenia.mirbox.ui.common.widget.TitleBarThree;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.util.UrlUtil;
import com.tencent.smtt.sdk.WebView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity
        extends BaseActivity {
    public static final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * Optional id from launchWithFlowId, handed to the bridge only if the bridge is created in
     * initWebView.
     */
    public String flowId;
    public TitleBarThree titleBar;
    public RelativeLayout contentLayout;
    public X5WebView webView;
    public X5WebChromeClient chromeClient;
    public UserJsApi userJsApi;
    /**
     * Starts empty and is replaced in parseIntent, then by each non-empty page title, so the title
     * bar keeps the last useful title.
     */
    public String customTitle = "";
    /**
     * Empty until parseIntent runs; it stays the first URL and serves as the left button's "start
     * page" reference.
     */
    public String url = "";
    public SmoothProgressBar progressBar;
    public boolean showTitle = false;
    public DebugView debugView;
    public TextView feedbackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because a
        // feature requested after the content is set has no effect.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // 键盘弹出时调整窗口内容区域大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_webview);

        // parseIntent must run before initViews and initWebView, since both read customTitle,
        // showTitle, url and flowId.
        registerEventBus();
        parseIntent();

        initViews();

        // initWebView comes after initViews because it adds the web view to contentLayout and
        // gives titleBar to the bridge.
        initWebView();

        onInitDone();

        L.d(TAG, "loadUrl:" + url);
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public final void onInitDone() {
    }

    public final void initViews() {
        contentLayout = findViewById(R.id.content);
        titleBar = findViewById(R.id.titleBar);
        progressBar = findViewById(R.id.pb);
        feedbackButton = findViewById(R.id.btn_feedback);
        // The feedback button shows only when the title equals this fixed help-and-feedback title;
        // the config query below can still hide it again.
        feedbackButton.setVisibility("帮助与反馈".equals(customTitle) ? View.VISIBLE : View.GONE);
        if (feedbackButton.getVisibility() == View.VISIBLE) {
            AppConfigManager.getInstance().queryAppConfig("app_feedback_url", new AppConfigManager.QueryConfigCallback() {
                @Override
                public void onResult(QueryAppConfigResponse.Item item) {
                    // A missing config item hides the button again, and a found item makes a click
                    // open item.value in a new instance with no title bar.
                    feedbackButton.setVisibility(item != null ? View.VISIBLE : View.GONE);
                    if (item != null) {
                        feedbackButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebViewActivity.launch(WebViewActivity.this, item.value);
                            }
                        });
                    }
                }
            });
        }

        if (!showTitle) {
            // INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
            titleBar.setVisibility(View.INVISIBLE);
            titleBar.setMode(TitleBar.Mode.BAR_MODE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setRightButtonVisibility(View.INVISIBLE);
            titleBar.setLeftButtonClickListener(new NoFastClickListener() {
                @Override
                public void onSafeClick(View view) {
                    // Steps back only when history exists and the current entry is not the start
                    // URL; for example, after moving from url A to page B the current item is B,
                    // so it goes back, while at A it finishes.
                    if (null != webView.copyBackForwardList()) {
                        if (null != webView.copyBackForwardList().getCurrentItem()) {
                            String curHisUrl = webView.copyBackForwardList().getCurrentItem().getOriginalUrl();
                            if (webView != null && webView.canGoBack() && null != curHisUrl && !curHisUrl.equals(url)) {
                                goBackWithBridge();
                                return;
                            }
                        }
                    }
                    finish();
                }
            });
        }

        titleBar.setRightButtonClickListener(new NoFastClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (webView != null) {
                    webView.reload();
                }
            }
        });
        titleBar.setCloseButtonVisibility(View.INVISIBLE);
        titleBar.setShareButtonClickListener(new NoFastClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (userJsApi != null && userJsApi.shareInfo != null) {
                    ShareInfo shareInfo = userJsApi.shareInfo;
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, shareInfo.title);
                    send.putExtra(Intent.EXTRA_TEXT, shareInfo.summary + "\n" + shareInfo.shareUrl);
                    startActivity(Intent.createChooser(send, shareInfo.title));
                    if (StringUtil.isNotEmpty(shareInfo.callback)) {
                        // Runs right after the chooser is started, not after the user picks a
                        // target; a callback named onShared becomes "javascript:onShared()".
                        webView.loadUrl(String.format("javascript:%s()", shareInfo.callback));
                    }
                }
            }
        });
    }


    public final void initWebView() {
        webView = new X5WebView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // Index 0 puts the web view first among contentLayout's children, so it is drawn beneath
        // the others.
        contentLayout.addView(webView, 0);

        // The "USER" bridge is exposed only when the host is exactly service.example, ends with
        // ".service.example" or is the host of the app's web pages (SchemeConstants.baseUrl). The
        // leading dot keeps hosts like "xservice.example" out, and lowercasing makes the match
        // case-insensitive. A null host, for example from an empty url, gets no bridge.
        if (isBridgeHost(url)) {
            userJsApi = new UserJsApi(this, webView, titleBar);
            if (this.flowId != null) {
                userJsApi.setCurFlowId(this.flowId);
            }
            webView.addJavascriptInterface(userJsApi, "USER");
        }


        chromeClient = new X5WebChromeClient(this);
        chromeClient.setTitleChangeListener(new X5WebChromeClient.TitleChangeListener() {
            @Override
            public void onTitleChanged(String title) {
                // An empty title keeps the previous one, but the bar is set either way.
                if (!StringUtil.isEmpty(title)) {
                    WebViewActivity.this.customTitle = title;
                }
                titleBar.setTitle(customTitle);
            }
        });
        chromeClient.setProgressChangeListener(new X5WebChromeClient.ProgressChangeListener() {
            @Override
            public void onProgress(int progress) {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
                // The bar hides at 100 and is shown again by the loading listener's start() on the
                // next load.
                if (progress == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
        webView.setWebChromeClient(chromeClient);

        X5WebClient webClient = new X5WebClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = super.shouldOverrideUrlLoading(view, url);
                // Only when the base client lets the page load in this view is the bridge
                // re-checked for the new URL, so a link to another host drops it.
                if (!result) {
                    exposeBridge(url);
                }
                return result;
            }
        };
        webClient.setNativePageListener(new X5WebClient.LoadNativePageListener() {
            @Override
            public void onNativePageRequested(String url) {
                if (userJsApi != null) {
                    userJsApi.setFromNativeUrl(url);
                }
            }
        });
        webClient.setLoadingListener(new X5WebClient.LoadingListener() {
            @Override
            public void start() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFinished() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(webClient);
        // Runs once, after both clients are set and before onCreate loads the first URL.
        webView.syncSessionCookies();
    }

    private static boolean isBridgeHost(String url) {
        String host = UrlUtil.getHost(url) != null ? UrlUtil.getHost(url).toLowerCase() : null;
        return host != null && (host.equals("service.example") || host.endsWith(".service.example") || host.equals(UrlUtil.getHost(SchemeConstants.baseUrl)));
    }

    /** Gives the page about to load at url the "USER" bridge only if its host passes the check above. */
    public final void exposeBridge(String url) {
        if (userJsApi != null) {
            // The third argument is the result of the host check, so the same bridge object is
            // switched on or off for the target page.
            webView.exposeInterface(userJsApi, "USER", isBridgeHost(url));
        }
    }

    public final void goBackWithBridge() {
        // The back target is checked before goBack so the bridge matches the page being returned
        // to; a null backUrl leaves the bridge as it is.
        String backUrl = webView.backUrl();
        if (backUrl != null) {
            exposeBridge(backUrl);
        }
        webView.goBack();
    }

    /**
     * The extra keys must match those read in parseIntent. showTitle is a boxed Boolean, so
     * passing null throws a NullPointerException when it is unboxed into the Bundle.
     */
    public static void launch(Activity activity, String url, String title, Boolean showTitle) {
        Bundle args = new Bundle();
        args.putString("Bundle_Url", url);
        args.putBoolean("Bundle_ShowTitle", showTitle);
        args.putString("Bundle_CustomTitle", title);

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtras(args);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, boolean showTitle, String url) {
        launch(activity, url, "", showTitle);
    }

    public static void launch(Activity activity, boolean showTitle, String url, String title) {
        launch(activity, url, title, showTitle);
    }

    public static void launch(Activity activity, String url) {
        // Uses the app name as the title and hides the title bar.
        launch(activity, url, activity.getResources().getString(R.string.app_name), false);
    }

    public static void launchWithFlowId(Activity activity, String url, String flowId) {
        Bundle args = new Bundle();
        args.putString("Bundle_Url", url);
        args.putBoolean("Bundle_ShowTitle", false);
        // Same extras as the single-URL launch, plus the flow id that initWebView passes to the
        // bridge.
        args.putString("Bundle_CustomTitle", activity.getResources().getString(R.string.app_name));
        args.putString("Bundle_FlowId", flowId);

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtras(args);
        activity.startActivity(intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    public final void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle args = intent.getExtras();
        if (args == null) {
            return;
        }

        // With no intent or no extras the method returns early and the field defaults stay, so url
        // remains empty. A missing or null extra falls back to the given default.
        url = args.getString("Bundle_Url", "");
        showTitle = args.getBoolean("Bundle_ShowTitle", false);
        customTitle = args.getString("Bundle_CustomTitle", getResources().getString(R.string.app_name));
        flowId = args.getString("Bundle_FlowId", null);
        // A URL in the app's own scheme is handed to SchemeHelper and this activity is finished
        // instead of showing it as a page.
        if (url.startsWith("mirboxservice://")) {
            SchemeHelper.Companion.handleSchemeUrl(this, url);
            finish();
        }
    }

    @Override
    public void finish() {
        // Every exit through finish, including the back key and the scheme redirect, asks the main
        // screen to show its tab bar again.
        RefreshManager.postShowHideMainTab(new EventShowHideMainTab(true));
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (chromeClient != null) {
            // Passes results on to the chrome client so a file chooser opened by a page can
            // receive the picked file.
            chromeClient.handleFileChooserResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        if (debugView != null) {
            debugView.detachFromActivity(this);
        }

        // Unregistering first stops EventBus from delivering events while the bridge and web view
        // are being released.
        unregisterEventBus();
        if (userJsApi != null) {
            userJsApi.clear();
            userJsApi = null;
        }
        if (webView != null) {
            // Blank content is loaded and history cleared before the view is removed from the
            // layout and destroyed, so no page keeps running.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            if (contentLayout != null) {
                contentLayout.removeAllViews();
            }

            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press steps back in history. A held key, with repeat count above
        // zero, falls through and finishes. Other keys return false without calling super. A page
        // that listens for the back key (USER.listenBackKeyClick) handles it itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && userJsApi != null && userJsApi.doBackKeyClick()) {
            return true;
        }
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBackWithBridge();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return false;

    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // Pauses the view and its JavaScript timers while the screen is hidden; onResume
            // restarts both.
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }

        if (userJsApi != null) {
            // Called on every resume, including the first one after onCreate, so the page can
            // refresh its data.
            userJsApi.needDataReload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackWeb(EventWebCallbackWeb callbackWeb) {
        if (userJsApi != null) {
            userJsApi.handleWebCallbackWeb(callbackWeb);
        }
    }

    /**
     * The answer of the authorization the page started with USER.chooseAccount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseAccountResult(OpenApiResp resp) {
        if (userJsApi != null) {
            userJsApi.handleChooseAccount(resp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGamePackageIsAdded(EventGamePackage eventGamePackage) {
        if (eventGamePackage == null) {
            return;
        }
        if (userJsApi != null) {
            // Tells the page the command value and package name of an installed game package, if a
            // bridge exists.
            userJsApi.updateAppInstallStatus(eventGamePackage.commandValue, eventGamePackage.packageName);
        }
    }
}
