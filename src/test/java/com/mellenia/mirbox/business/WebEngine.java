package com.mellenia.mirbox.business;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.common.x5WebView.X5WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: the part of a web engine that Robolectric lacks. With no X5 core here, the app's X5WebView runs
 * on the system WebView it wraps (X5WebView.getView()), which Robolectric's shadow only records: what was
 * loaded, evaluated and added as a JavaScript interface. This fetches the page a view loaded from the stand-in
 * with the cookies the app set, and tells the view's clients what a browser would (started, progress, title,
 * finished). A page's script does not run: tests call the bridge the page was given.
 */
final class WebEngine {
    private WebEngine() {
    }

    /** The system web view under the X5 view. */
    static WebView system(X5WebView view) {
        return (WebView) view.getView();
    }

    /** The URL last loaded into the view (a page, or a "javascript:" call). */
    static String lastUrl(X5WebView view) {
        return shadowOf(system(view)).getLastLoadedUrl();
    }

    /** The script the app last handed to the page through evaluateJavascript. */
    static String lastScript(X5WebView view) {
        return shadowOf(system(view)).getLastEvaluatedJavascript();
    }

    /** The bridge the view gives its pages as "USER", or null. */
    static UserJsApi bridge(X5WebView view) {
        return (UserJsApi) shadowOf(system(view)).getJavascriptInterface("USER");
    }

    /** Loads the page the view last loaded, as a browser does, and returns its HTML. */
    static String load(X5WebView view) throws IOException {
        WebView system = system(view);
        String url = lastUrl(view);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        int status = connection.getResponseCode();
        String html;
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        WebViewClient client = shadowOf(system).getWebViewClient();
        WebChromeClient chrome = shadowOf(system).getWebChromeClient();
        shadowOf(system).pushEntryToHistory(url);
        client.onPageStarted(system, url, null);
        chrome.onProgressChanged(system, 60);
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        if (title.find()) {
            chrome.onReceivedTitle(system, title.group(1));
        }
        chrome.onProgressChanged(system, 100);
        client.onPageFinished(system, url);
        Screens.idle();
        return html;
    }

    /** A link click in the page: the engine asks the client whether the app takes the URL, else opens it. */
    static boolean click(X5WebView view, String url) {
        WebView system = system(view);
        boolean taken = shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, url);
        if (!taken) {
            system.loadUrl(url);
        }
        Screens.idle();
        return taken;
    }
}
