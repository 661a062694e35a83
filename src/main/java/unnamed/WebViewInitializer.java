package unnamed;

import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.common.x5WebView.WebViewUtils;

/**
 * Makes sure the web kernel settings are in place before the first web view binding is used
 * (created once by WebViewBindingAdapter's static initialiser; App normally did it already).
 */
public class WebViewInitializer {

    public WebViewInitializer() {
        WebViewUtils.init(App.getInstance());
    }
}
