/*
 * Static entry point. init stores the application, sets up the download library and names the
 * notification channel after the package. Later calls start downloads through the DownloadManager
 * singleton, optionally registering a listener first.
 */
package com.mirovik.download;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.liulishuo.filedownloader.FileDownloader;

public class Download {

    public static String channelId = "";
    public static String channelName = "";

    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /**
     * A null context is ignored, which leaves getContext() returning null; call this before any
     * download or notification.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        application = (Application) context.getApplicationContext();
        FileDownloader.setup(application);
        channelName = context.getPackageName();
        channelId = context.getPackageName();
    }

    public static Context getContext() {
        if (application == null) return null;
        return application.getApplicationContext();
    }

    /**
     * The listener is keyed by the id derived from url and file name, and it is registered before
     * the task starts so early callbacks reach it. Returns the task id.
     */
    public static int startDownload(String url, String fileName, DownloadListener downloadListener) {
        if (downloadListener != null) {
            DownloadManager.getInstance().registerListener(url, fileName, downloadListener);
        }
        return DownloadManager.getInstance().startTask(url, fileName);
    }

    public static int download(String url, String fileName) {
        return startDownload(url, fileName, null);
    }

    public static void showToast(String msg) {
        Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
    }


}
