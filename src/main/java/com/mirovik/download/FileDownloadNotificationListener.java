/*
 * Download library listener that mirrors a task's lifecycle into notifications through the helper
 * it wraps. A notification is built and stored only on pending. Later callbacks look it up by task
 * id and update its status or progress, so a task whose pending callback was missed shows nothing.
 * Completion of an .apk also opens the installer directly.
 */
package com.mirovik.download;

import android.content.Intent;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class FileDownloadNotificationListener extends FileDownloadListener {

    public final FileDownloadNotificationHelper notificationHelper;

    public FileDownloadNotificationListener(final FileDownloadNotificationHelper helper) {
        // The helper is required because every callback goes through it.
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.notificationHelper = helper;
    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        createNotification(task);
        updateStatus(task);
    }

    @Override
    public void started(BaseDownloadTask task) {
        super.started(task);
        updateStatus(task);
    }

    public void updateProgress(BaseDownloadTask task,
                               int soFarBytes,
                               int totalBytes) {
        if (isIgnored(task)) {
            return;
        }

        // Reads the byte counts back from the task rather than using the callback arguments.
        notificationHelper.updateProgress(task.getId(), task.getSmallFileSoFarBytes(),
                task.getSmallFileTotalBytes());
    }

    /**
     * Hook for subclasses: returning true skips all notification work for a task; here every task
     * is shown.
     */
    public boolean isIgnored(BaseDownloadTask task) {
        return false;
    }

    public void createNotification(BaseDownloadTask task) {
        if (isIgnored(task)) {
            return;
        }

        final BaseNotification notification = buildNotification(task);
        if (notification != null) {
            notificationHelper.saveNotification(notification);
        }
    }

    public BaseNotification buildNotification(BaseDownloadTask task) {
        // The task URL goes in as the last argument, which the notification puts into its command
        // intents as key_url; the url parameter gets an empty string.
        return new DaoYuDownLoadNotification(task.getId(), task.getFilename(), "", task.getTargetFilePath(),task.getUrl());
    }

    public void updateStatus(BaseDownloadTask task) {
        if (isIgnored(task)) {
            return;
        }

        notificationHelper.updateStatus(task.getId(), task.getStatus());
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
        super.retry(task, e, retryingTimes, soFarBytes);
        updateStatus(task);
    }

    @Override
    public void completed(BaseDownloadTask task) {
        updateStatus(task);
        if (task.getTargetFilePath().endsWith(".apk")){
            // Without an app context no installer can be started, so the method stops here; the
            // notification was already updated above.
            if (Download.getContext() == null) return;
            Intent intent = Utils.buildInstallIntent(Download.getContext(), task.getTargetFilePath());
            // NEW_TASK is required to start an activity from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Download.getContext().startActivity(intent);
        }


    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        updateProgress(task, soFarBytes, totalBytes);
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        updateStatus(task);
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        updateStatus(task);
    }

    /**
     * Block-complete and warn events leave the notification unchanged.
     */
    @Override
    public void blockComplete(BaseDownloadTask task) {

    }

    @Override
    public void warn(BaseDownloadTask task) {

    }
}
