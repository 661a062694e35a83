package com.mellenia.mirbox.common.x5WebView;

import android.app.Activity;
import android.graphics.Bitmap;

import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.ui.common.util.SchemeHelper;
import com.quararex.mcommon.util.L;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class X5WebClient extends WebViewClient {
  public String logTag = X5WebClient.class.getSimpleName();

  /**
   * A value of -1 means no timed load is in progress; otherwise it is the wall-clock start set by
   * recordPageLoadStart.
   */
  public long pageStartTime;
  /**
   * URL given to recordPageLoadStart; the legacy error callback reports it in place of its
   * failingUrl argument.
   */
  public String currentUrl;
  public LoadingListener loadingListener;
  public PageLoadErrorListener pageLoadErrorListener;
  public LoadNativePageListener nativePageListener;
  /**
   * Held weakly so this client does not keep the activity alive; get() may return null once the
   * activity is gone.
   */
  public WeakReference<Activity> activityRef;

  public X5WebClient(Activity activity) {
    pageStartTime = -1;
    currentUrl = "";
    if (activity == null) {
      throw new IllegalArgumentException("activity can not be null.");
    }
    activityRef = new WeakReference<>(activity);
  }

  public void setLoadingListener(LoadingListener listener){
    this.loadingListener = listener;
  }

  @Override
  public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
    if (webView instanceof X5WebView) {
      ((X5WebView) webView).runAfterLoad();
    }
    // Example: a start at 1000 ms and a finish at 2500 ms log api_cosuming "1500" with return code
    // "0". Because of the reset, a later finish without a new recordPageLoadStart logs nothing.
    if (pageStartTime != -1) {
      long api_consuming = System.currentTimeMillis() - pageStartTime;
      Map<String, Object> params = new HashMap<>();
      params.put("api_url", url);
      params.put("api_cosuming", String.valueOf(api_consuming));
      params.put("api_return_code", "0");
      PvLog.logEvent("Load_Webview_Finish", params);
      pageStartTime = -1;
    }

    if (loadingListener != null) {
      loadingListener.onLoadFinished();
    }
  }

  @Override
  public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    super.onPageStarted(webView, s, bitmap);
    if (loadingListener != null) {
      loadingListener.start();
    }
  }

  @Override
  public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    super.onReceivedError(webView, errorCode, description, failingUrl);
    if (webView != null) {
      // Replaces the failed page with a blank one.
      webView.loadUrl("about:blank");
    }

    // Logs the error code as the return code, under the URL recorded at start.
    if (pageStartTime != -1) {
      long api_consuming = System.currentTimeMillis() - pageStartTime;
      Map<String, Object> params = new HashMap<>();
      params.put("api_url", currentUrl);
      params.put("api_cosuming", String.valueOf(api_consuming));
      params.put("api_return_code", String.valueOf(errorCode));
      PvLog.logEvent("Load_Webview_Error", params);
      pageStartTime = -1;
    }

    // The load end is signalled on the error path too, so a listener's loading state ends.
    if (loadingListener != null) {
      loadingListener.onLoadFinished();
    }
  }

  @Override
  public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    super.onReceivedError(webView, webResourceRequest, webResourceError);
    // Only failures of the main document count here; sub-resource errors such as images are
    // ignored. Unlike the legacy overload, this one neither loads about:blank nor logs a PvLog
    // event.
    if (webResourceRequest.isForMainFrame()) {
      L.error(logTag, "onReceivedError loadError isForMainFrame");
      if (pageLoadErrorListener != null) {
        pageLoadErrorListener.onPageLoadError();
      }
      if (webView != null) {
        if (webView instanceof X5WebView) {
          X5WebView x5WebView = (X5WebView) webView;
          x5WebView.showErrorView();
        }
      }
    }
  }

  @Override
  public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    int statusCode = webResourceResponse.getStatusCode();
    // Only these four status codes are handled. The failing request's URL must also equal the
    // WebView's current URL exactly, which keeps sub-resource HTTP errors out.
    if (404 == statusCode || 500 == statusCode || 403 == statusCode || 502 == statusCode) {
      if (webView != null && webView.getUrl().equals(webResourceRequest.getUrl().toString())) {
        webView.loadUrl("about:blank");
        L.error(logTag, "onReceivedHttpError loadError statusCode:" + statusCode);
        if (pageLoadErrorListener != null) {
          pageLoadErrorListener.onPageLoadError();
        }
        if (webView != null) {
          if (webView instanceof X5WebView) {
            X5WebView x5WebView = (X5WebView) webView;
            x5WebView.showErrorView();
          }
        }
      }
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    if (url.startsWith("mirbox://")) {
      if (nativePageListener != null) {
        nativePageListener.onNativePageRequested(url);
      }
      SchemeHelper.Companion.handleSchemeUrl(activityRef.get(), url);
      return true;
    }

    return !url.startsWith("http://") && !url.startsWith("https://");
  }

  public void setNativePageListener(LoadNativePageListener listener) {
    nativePageListener = listener;
  }

  /**
   * Must be called before a load starts for its finish or error to be timed. A second call before
   * completion restarts the timer and replaces currentUrl.
   */
  public void recordPageLoadStart(String url) {
    currentUrl = url;
    pageStartTime = System.currentTimeMillis();
    Map<String, Object> params = new HashMap<>();
    params.put("api_url", url);
    PvLog.logEvent("Load_Webview_Start", params);
  }

  public interface PageLoadErrorListener {
    void onPageLoadError();
  }

  public interface LoadNativePageListener {
    void onNativePageRequested(String url);
  }

  public interface LoadingListener{
    void start();
    void onLoadFinished();
  }
}
