/*
 * Keeps live notifications in a SparseArray keyed by notification id, which is the task id, and
 * forwards status and progress changes to the matching entry. Calls for ids with no stored
 * notification do nothing. Progress updates force the progress status and pass true to update,
 * while status updates pass false.
 */
package com.mirovik.download;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadStatus;

public class FileDownloadNotificationHelper<T extends BaseNotification> {

    public final SparseArray<T> notifications;

    public FileDownloadNotificationHelper() {
        notifications = new SparseArray<>();
    }

    public void saveNotification(final T notification) {
        // Replaces any earlier notification stored under the same id.
        this.notifications.remove(notification.getNotificationId());
        this.notifications.put(notification.getNotificationId(),
                notification);
    }

    public T getNotification(int notificationId) {
        return this.notifications.get(notificationId);
    }

    public T removeNotification(int id) {
        final T statusTag = getNotification(id);
        if (statusTag != null) {
            this.notifications.remove(id);
            return statusTag;
        }
        return null;
    }

    public void updateProgress(int id, int soFarBytesInt, int totalBytesInt) {
        final T statusTag = getNotification(id);
        if (statusTag == null) {
            return;
        }

        statusTag.setStatus(FileDownloadStatus.progress);
        statusTag.updateProgress(soFarBytesInt, totalBytesInt);
    }

    public void updateStatus(int id, int status) {
        final T statusTag = getNotification(id);
        if (statusTag == null) {
            return;
        }

        statusTag.setStatus(status);
        statusTag.update(false);
    }

    public void cancelNotification(int id) {
        // Removes the entry before cancelling, so later updates for this id are ignored rather
        // than posting it again.
        final T statusTag = removeNotification(id);
        if (statusTag == null) {
            return;
        }
        statusTag.cancel();
    }
}
