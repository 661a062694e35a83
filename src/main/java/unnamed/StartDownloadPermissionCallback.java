package unnamed;

import com.cyriria.permission.PermissionInfo;
import com.cyriria.permission.ResultCallBack;
import com.mellenia.mirbox.business.UserJsApi;
import com.mirovik.download.Download;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.util.List;

/**
 * Storage permission answer for the JS bridge's openGameApp when the game is not installed yet:
 * once granted, the game's APK is downloaded (and installed when done).
 */
public class StartDownloadPermissionCallback extends ResultCallBack {

    public final UserJsApi jsApi;
    public final String url;
    public final String fileName;

    public StartDownloadPermissionCallback(UserJsApi jsApi, String url, String fileName) {
        this.jsApi = jsApi;
        this.url = url;
        this.fileName = fileName;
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
