/*
 * Posts a plain system-style download notification. Each status maps to a short Chinese status
 * line and a progress-bar setting, shown under the file title and posted under the notification
 * id. The builder field must hold a builder before the first status call.
 */
package com.mirovik.download;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.model.FileDownloadStatus;

public class DefaultNotification extends BaseNotification {

    public NotificationCompat.Builder builder;

    @Override
    public void onStatusChanged(boolean statusChanged, int status, boolean onlyProgress) {
        // Starts empty, so statuses that add no text, such as warn and pending, post with blank
        // content.
        String content = "";
        switch (status) {
            case FileDownloadStatus.paused:
                content += " 已暂停";
                builder.setProgress(getMax(), getProgress(), false);
                break;
            case FileDownloadStatus.error:
                content += " 下载出错";
                builder.setProgress(getMax(), getProgress(), false);
                break;
            case FileDownloadStatus.completed:
                if (getPath().endsWith(".apk")) {
                    content += "下载完成，点击安装";
                    Intent intent = Utils.buildInstallIntent(Download.getContext(), getPath());
                    PendingIntent detailIntent = PendingIntent.getActivity(Download.getContext(),
                            0, intent, PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(detailIntent);
                } else {
                    content += " 已完成";
                }
                builder.setProgress(getMax(), getProgress(), false);
                break;
            case FileDownloadStatus.warn:
                // Warn shows an indeterminate bar with no size, since max and progress are ignored
                // when the bar is indeterminate.
                builder.setProgress(0, 0, true);
                break;
            case FileDownloadStatus.retry:
                content += " 重新下载";
                builder.setProgress(getMax(), getProgress(), true);
                break;
            case FileDownloadStatus.pending:
                builder.setProgress(getMax(), getProgress(), true);
                break;
            case FileDownloadStatus.started:
                content += " 开始下载";
                builder.setProgress(getMax(), getProgress(), true);
                break;
            case FileDownloadStatus.progress:
                content += " 正在下载";
                // The bar is indeterminate only while the total is unknown (0 or less); for
                // example, 300 of 1200 bytes shows a quarter-filled bar.
                builder.setProgress(getMax(), getProgress(), getMax() <= 0);
                break;
            default:
                break;
        }
        builder.setContentTitle(getTitle())
                .setContentText(content);
        getNotificationManager().notify(getNotificationId(), builder.build());
    }

    /**
     * Passes id 0 and a null name, url and path, so getPath() and getTitle() return null unless a
     * subclass sets them.
     */
    protected DefaultNotification() {
        super(0, null, null, null);
    }

}
