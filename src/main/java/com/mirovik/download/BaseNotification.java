/*
 * Holds the shared state of one download's notification (its id, title, target path, byte progress
 * and a status code) and posts or cancels it through a NotificationManager fetched on first use.
 * Callers set a status or progress, then update hands the subclass's onStatusChanged the current
 * status together with whether it differs from the one last committed. commitStatus records the
 * current status as the last one, so each change is reported once.
 */
package com.mirovik.download;

import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public abstract class BaseNotification {
    public NotificationManager notificationManager;

    public int max;
    public int progress;

    public int status = 0;
    public int lastStatus = 0;
    public String title;
    public String path;
    public int notificationId;

    public BaseNotification(int notificationId, final String fileName,
                            final String url, final String path) {
        this.notificationId = notificationId;
        this.title = fileName;
        this.path = path;
    }

    public void update(boolean onlyProgress) {
        // Java evaluates arguments left to right, so the change check runs before commitStatus
        // overwrites lastStatus; swapping them would always report no change.
        this.onStatusChanged(hasStatusChanged(), commitStatus(), onlyProgress);
    }

    public abstract void onStatusChanged(final boolean statusChanged,
                                         final int status,
                                         final boolean onlyProgress);

    public String getPath() {
        return path;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public NotificationManager getNotificationManager() {
        // Fetched once from the app context held by the download library, then reused for every
        // post and cancel.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) FileDownloadHelper.getAppContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public int getProgress() {
        return progress;
    }

    public int commitStatus() {
        lastStatus = status;
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getMax() {
        return max;
    }

    public boolean hasStatusChanged() {
        return lastStatus != status;
    }

    public void updateProgress(final int soFarBytes, final int totalBytes) {
        this.progress = soFarBytes;
        this.max = totalBytes;
        update(true);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void cancel() {
        getNotificationManager().cancel(notificationId);
    }
}
