/*
 * Hosts an X5WebView inside contentLayout for one tab, set up from the arguments written by
 * newInstance. onActivityCreated reads those arguments and builds the web view in initWebView. It
 * then registers a back handler that walks web history and loads the first and optional second
 * URL. The "USER" JavaScript bridge is created only when the starting page's host is trusted.
 * exposeBridge re-evaluates the bridge on each in-view navigation and on each back step. The event
 * bus handlers pass results to jsApi. Lifecycle methods pause, resume and finally tear down the
 * web view.
 */
package com.mellenia.mirbox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.business.UserJsApi;
import com.mellenia.mirbox.common.x5WebView.X5WebChromeClient;
import com.mellenia.mirbox.common.x5WebView.X5WebClient;
import com.mellenia.mirbox.common.x5WebView.X5WebView;
import com.mellenia.mirbox.databinding.FragmentTabWebviewBinding;
import com.mellenia.mirbox.mir.SchemeConstants;
import com.mellenia.mirbox.mir.model.EventGamePackage;
import com.mellenia.mirbox.model.eventModel.EventWebCallbackWeb;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.quararex.mcommon.util.UrlUtil;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabWebViewFragment extends BaseFragment{

    public static final String TAG = TabWebViewFragment.class.getSimpleName();

    public FragmentTabWebviewBinding binding;
    public X5WebView webView;
    public UserJsApi jsApi;
    /**
     * Replaced in onActivityCreated by the "bundle_url" argument. That argument may be null, which
     * the load check treats like empty.
     */
    public String url = "";
    /**
     * Created in onActivityCreated in a disabled state. Each in-view navigation enables it, so
     * back walks web history before leaving the fragment.
     */
    public OnBackPressedCallback backPressedCallback;
    public X5WebChromeClient webChromeClient;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callbackWeb(EventWebCallbackWeb event) {
        // All three handlers do nothing when jsApi is null, which is the case when the first
        // page's host was not trusted.
        if (jsApi != null) {
            jsApi.handleWebCallbackWeb(event);
        }
    }

    /**
     * The answer of the authorization the page started with USER.chooseAccount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseAccountResult(OpenApiResp resp) {
        if (jsApi != null) {
            jsApi.handleChooseAccount(resp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGamePackageIsAdded(EventGamePackage event) {
        // A null event is ignored before jsApi is checked.
        if (event == null) {
            return;
        }

        if (jsApi != null) {
            jsApi.updateAppInstallStatus(event.commandValue, event.packageName);
        }
    }

    public static TabWebViewFragment newInstance(String url, String tabName) {
        // Example: newInstance(u, name) becomes newInstance(u, null, true, name, true), which
        // gives no second URL, a return-home error button and a visible title bar.
        return newInstance(url,null,true, tabName,true);
    }
    public static TabWebViewFragment newInstance(String url,String second_url, boolean error_back_home,String tabName, boolean showTitleBar) {
        TabWebViewFragment fragment = new TabWebViewFragment();
        Bundle data = new Bundle();
        data.putString("bundle_url", url);
        data.putString("bundle_second_url", second_url);
        data.putBoolean("bundle_error_back_home", error_back_home);
        data.putString("bundle_tab_name", tabName);
        // The key is spelled "bundle_show_tile_bar", and onActivityCreated reads it with that same
        // spelling.
        data.putBoolean("bundle_show_tile_bar", showTitleBar);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        startRefresh();
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_webview, container, false);
        return binding.getRoot();
    }

    /**
     * Safe to call again: the previous bridge is cleared and the previous web view destroyed
     * before the new one is built.
     */
    public final void initWebView() {
        if (jsApi != null) {
            jsApi.clear();
            jsApi = null;
        }
        if (webView != null) {
            webView.destroy();
        }
        // The new view fills contentLayout through MATCH_PARENT in both directions.
        webView = new X5WebView(hostActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        binding.contentLayout.addView(webView);
        // The host is lower-cased before matching. Only "gamehub.example", its subdomains and the
        // host of the app's web pages (SchemeConstants.baseUrl) get the "USER" JavaScript
        // interface. For other pages jsApi stays null, so the EventBus handlers above do nothing.
        if (isTrustedHost(url)) {
            jsApi = new UserJsApi(hostActivity, webView, null);
            webView.addJavascriptInterface(jsApi,"USER");
        }

        webChromeClient = new X5WebChromeClient(hostActivity);
        X5WebClient webViewClient = new X5WebClient(getActivity()) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean result = super.shouldOverrideUrlLoading(webView,url);
                // A false result means this WebView will load the URL itself, so the bridge
                // exposure is updated for the new host before the page loads.
                if (!result) {
                    exposeBridge(url);
                }
                // Any navigation, handled or not, enables the back handler.
                backPressedCallback.setEnabled(true);
                return result;
            }
        };
        webChromeClient.setProgressChangeListener(progress -> {
            if (binding == null) {
                return;
            }
            binding.progressBar.setProgress(progress);
            // The bar is hidden once progress reaches 100. The loading listener below also shows
            // it at the start and hides it when the load finishes.
            if (progress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        webViewClient.setLoadingListener(new X5WebClient.LoadingListener() {

            @Override
            public void onLoadFinished() {
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
            @Override
            public void start() {
                if (binding != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        webView.setWebChromeClient(webChromeClient);

        webView.setWebViewClient(webViewClient);

        webView.syncSessionCookies();

    }

    /** Gives the page about to load at url the "USER" interface only if its host is trusted. */
    public final void exposeBridge(String url) {
        if (jsApi != null) {
            // Passes whether url's host is trusted, so the bridge follows each page being entered.
            webView.exposeInterface(jsApi, "USER", isTrustedHost(url));
        }
    }

    private static boolean isTrustedHost(String url) {
        String host = UrlUtil.getHost(url);
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals("gamehub.example") || host.endsWith(".gamehub.example") || host.equals(UrlUtil.getHost(SchemeConstants.baseUrl));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These defaults apply when the fragment has no arguments: no error button and no second
        // URL.
        boolean showErrorReturnHomeBtn = false;
        String second_url = null;
        if (getArguments() != null) {
            url = getArguments().getString("bundle_url", null);
            second_url = getArguments().getString("bundle_second_url", null);
            showErrorReturnHomeBtn = getArguments().getBoolean("bundle_error_back_home", false);
            boolean showTitleBar = getArguments().getBoolean("bundle_show_tile_bar");
            if (!showTitleBar) {
                // INVISIBLE hides the title bar but keeps its space in the layout.
                binding.titleBar.setVisibility(View.INVISIBLE);
            }
        }
        initWebView();
        if (getActivity() != null) {
            // Starts disabled. While web history remains it goes back and stays enabled. Otherwise
            // it disables itself and falls through to onBaseBackPressed. Passing the view lifecycle
            // owner removes the callback when the fragment's view is destroyed.
            backPressedCallback = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    if (jsApi != null && jsApi.doBackKeyClick()) {
                        return;
                    }
                    if (webView != null && webView.canGoBack()) {
                        String backUrl = webView.backUrl();
                        if (backUrl != null) {
                            exposeBridge(backUrl);
                        }
                        webView.goBack();
                        setEnabled(webView.canGoBack());
                    } else {
                        setEnabled(false);
                        onBaseBackPressed();
                    }
                }
            };
            getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        }
        if (url != null && !url.isEmpty()) {

            // When both are set, loadUrl is called for url and then at once for second_url. The
            // error page's home button points back to url.
            webView.loadUrl(url);
            if (second_url != null && !second_url.isEmpty()) {
                webView.loadUrl(second_url);
            }
            if (showErrorReturnHomeBtn) {
                webView.setShowErrorReturnHomeBtn(true);
                webView.setHomeUrl(url);
            }
        } else {
            // Without a first URL, only second_url is loaded and the error button is not
            // configured.
            if (second_url != null && !second_url.isEmpty()) {
                webView.loadUrl(second_url);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host activity hands every result to its fragments: a page's file choice goes back
        // to the chrome client that asked for it.
        if (webChromeClient != null) {
            webChromeClient.handleFileChooserResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // stopRefresh runs before the base class's onDestroy.
        stopRefresh();
        super.onDestroy();
        if (jsApi != null) {
            jsApi.clear();
            jsApi = null;
        }

        if (webView != null) {
            // The page is replaced with an empty document and its history cleared before the view
            // is removed from contentLayout and destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            binding.contentLayout.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView != null) {
            // Paused here and resumed in onResume, so pages do not run timers while the fragment
            // is in the background.
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }


    public interface OnPageBackListener {
        void onPageBack();
    }

}
