package unnamed;

import android.webkit.URLUtil;

import com.cyriria.permission.PermissionInfo;
import com.cyriria.permission.ResultCallBack;
import com.mellenia.mirbox.business.UserJsApi;
import com.mellenia.mirbox.common.x5WebView.X5WebView;
import com.mirovik.download.Download;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.util.List;

/**
 * Storage permission answer for a download asked for by a web page: the JS bridge's
 * downloadGameApp (file name given) or a download link in the web view (file name taken from the
 * response headers). Once granted, the file is downloaded with a notification and installed when
 * it is an APK.
 */
public class DownloadPermissionCallback extends ResultCallBack {

    public final String url;
    public final String fileName;

    public DownloadPermissionCallback(UserJsApi jsApi, String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public DownloadPermissionCallback(X5WebView webView, String url, String contentDisposition, String mimeType) {
        this.url = url;
        this.fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
    }

    @Override
    public void onGranted() {
        Download.download(url, fileName);
    }

    @Override
    public void onDenied(List<PermissionInfo> permissions) {
        ToastUtil.show("没有存储权限，无法下载");
    }
}
