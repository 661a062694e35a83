package unnamed;

import com.cyriria.permission.PermissionInfo;
import com.cyriria.permission.ResultCallBack;
import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mirovik.download.Download;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.util.List;

/**
 * Storage permission answer for a home-list game that is not installed: once granted, its APK is
 * downloaded (and installed when done). The list learns of the install through the package
 * receiver.
 */
public class ApkDownloadCallback extends ResultCallBack {

    public final BoxHomeViewModel viewModel;
    public final String packageName;
    public final String url;
    public final String apkName;

    public ApkDownloadCallback(BoxHomeViewModel viewModel, String packageName, String url, String apkName) {
        this.viewModel = viewModel;
        this.packageName = packageName;
        this.url = url;
        this.apkName = apkName;
    }

    @Override
    public void onGranted() {
        Download.download(url, apkName);
    }

    @Override
    public void onDenied(List<PermissionInfo> permissions) {
        ToastUtil.show("没有存储权限，无法下载");
    }
}
