/*
 * Adapts X5 WebView chrome callbacks for an activity. Page console output goes to the app log at a
 * matching level, titles and progress go to optional listeners, and below Android M an error-like
 * title shows the error view. File picking uses startActivityForResult with request code 10101 for
 * the single-URI callback and 2 for the multi-URI one. The activity must pass its results to
 * handleFileChooserResult, which answers and clears the pending callback. When the page closes its
 * window, the activity is finished.
 */
package com.mellenia.mirbox.common.x5WebView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.quararex.mcommon.util.L;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class X5WebChromeClient extends WebChromeClient {
  public String logTag = X5WebChromeClient.class.getSimpleName();

  public Activity activity;
  /**
   * Pending multi-file callback from onShowFileChooser. While it is non-null a chooser is open,
   * and new requests are refused until handleFileChooserResult clears it.
   */
  public ValueCallback<Uri[]> filePathCallback;
  /**
   * Pending single-file callback from openFileChooser, following the same pending rule, answered
   * for request code 10101.
   */
  public ValueCallback<Uri> fileCallback;
  public TitleChangeListener titleChangeListener;
  public ProgressChangeListener progressChangeListener;
  /**
   * Called when onReceivedTitle detects an error title; it may be null.
   */
  public PageLoadErrorListener pageLoadErrorListener;

  public X5WebChromeClient(Activity activity){
    this.activity = activity;
  }

  public void setTitleChangeListener(TitleChangeListener listener){
    this.titleChangeListener = listener;
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    StringBuilder s = new StringBuilder();
    s.append("[").append(consoleMessage.messageLevel()).append("]:");
    s.append(consoleMessage.message()).append("  (From line ").append(consoleMessage.lineNumber()).append(" of ");
    s.append(consoleMessage.sourceId()).append(")");

    // The five known levels return true to mark the message handled; any other level falls through
    // to the default handler.
    switch (consoleMessage.messageLevel()) {
      case TIP:
        L.verbose(logTag, "console"+s.toString());
        return true;
      case LOG:
        L.info(logTag, "console"+s.toString());
        return true;
      case WARNING:
        L.warn(logTag, "console"+s.toString());
        return true;
      case ERROR:
        L.error(logTag, "console"+s.toString());
        return true;
      case DEBUG:
        L.debug(logTag, "console"+s.toString());
        return true;
    }

    return super.onConsoleMessage(consoleMessage);
  }

  @Override
  public void onReceivedTitle(WebView webView, String newTitle) {
    // Every title reaches the listener, whether or not it looks like an error.
    if (titleChangeListener != null) {
      titleChangeListener.onTitleChanged(newTitle);
    }

    // Title checks run only below API 23. It is a plain substring test: any title containing one
    // of the markers, such as "404 Not Found" or "Script Error", counts as a load failure.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      if (newTitle.contains("404") || newTitle.contains("500") || newTitle.contains("502")
              || newTitle.contains("Error") || newTitle.contains("找不到网页") || newTitle.contains("网页无法打开")) {
        L.error(logTag, "onReceivedTitle loadError title:" + newTitle);
        if (webView instanceof X5WebView) {
          X5WebView webView1 = (X5WebView) webView;
          webView1.showErrorView();
        }
        if (pageLoadErrorListener != null) {
          pageLoadErrorListener.onPageLoadError();
        }
      }
    }
    super.onReceivedTitle(webView, newTitle);
  }

  public void setProgressChangeListener(ProgressChangeListener listener) {
    this.progressChangeListener = listener;
  }

  @Override
  public void onProgressChanged(WebView webView, int i) {
    if (progressChangeListener != null) {
      progressChangeListener.onProgress(i);
    }
    super.onProgressChanged(webView, i);
  }

  @Override
  public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    startFileChooser(valueCallback, acceptType);
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    // Returning false while a request is pending tells the WebView no chooser was shown for this
    // call, and the earlier callback stays in place.
    if (this.filePathCallback != null) {
      return false;
    }
    this.filePathCallback = filePathCallback;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    // Any openable file of any MIME type may be picked.
    intent.setType("*/*");

    if (activity != null) {
      // Request code 2 routes the result to the multi-file branch of handleFileChooserResult.
      activity.startActivityForResult(Intent.createChooser(intent, "文件选择"), 2);
    }
    return true;
  }

  public void startFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
    // A request made while another is pending returns without storing its callback.
    if (fileCallback != null) {
      return;
    }
    this.fileCallback = valueCallback;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("*/*");
    if (activity != null) {
      activity.startActivityForResult(Intent.createChooser(intent, "文件选择"), 10101);
    }
  }

  // 10101: single file chooser request, 2: multi file chooser request
  public void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
    if (requestCode == 10101) {
      if (fileCallback == null) {
        return;
      }

      Uri result = null;
      // A cancel or a missing intent delivers null, which still answers the WebView.
      if (intent != null && resultCode == Activity.RESULT_OK) {
        result = intent.getData();
      }
      fileCallback.onReceiveValue(result);
      // Clearing the callback lets the next openFileChooser call pass its pending check.
      fileCallback = null;
    } else if (requestCode == 2) {
      if (filePathCallback == null) {
        return;
      }
      Uri results = null;
      if (intent != null && resultCode == Activity.RESULT_OK) {
        results = intent.getData();
      }

      // A single picked URI is wrapped in a one-element array; no selection gives an empty array
      // rather than null.
      if (results != null) {
        filePathCallback.onReceiveValue(new Uri[]{results});
      } else {
        filePathCallback.onReceiveValue(new Uri[]{});
      }
      // Clearing the callback lets the next onShowFileChooser call through instead of returning
      // false.
      filePathCallback = null;
    }
  }

  @Override
  public void onCloseWindow(WebView webView) {
    super.onCloseWindow(webView);

    // When the page asks to close its window, the hosting activity is finished.
    if (activity != null) {
      activity.finish();
    }
  }

  public interface TitleChangeListener {
    void onTitleChanged(String newTitle);
  }

  public interface ProgressChangeListener {
    void onProgress(int progress);
  }

  public interface PageLoadErrorListener {
    void onPageLoadError();
  }
}
