/*
 * Builds a custom-layout download notification whose buttons send pause, resume and cancel
 * commands to DownloadService, and redraws it for each status it is handed. The constructor
 * creates the remote views and prepares the builder once. Later onStatusChanged calls change those
 * same views, reattach them and re-post under the notification id. Progress is shown as a whole
 * percent of bytes, and a finished .apk download becomes a tap-to-install entry.
 */
package com.mirovik.download;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

/**
 * 自定义notification实现
 */

public class DaoYuDownLoadNotification extends BaseNotification {

    /**
     * Shared by every redraw: the view setters below change it in place, and the builder is given
     * it again before each post.
     */
    public RemoteViews remoteViews;

    public NotificationCompat.Builder builder;

    public DaoYuDownLoadNotification(int notificationId, String fileName, String url, String path, String downloadFilePath) {
        super(notificationId, fileName, url, path);

        setupNotification(notificationId, fileName, url, path, downloadFilePath);
    }

    /**
     * The last argument travels in each command intent under key_url, and name travels under
     * key_file_name. DownloadService rebuilds the task id from that pair, so both must match what
     * started the task.
     */
    public final void setupNotification(int notificationId, String name, String url, String path, String downloadFilePath) {
        remoteViews = new RemoteViews(Download.getContext().getPackageName(), R.layout.layout_daoyu_download_notification);
        remoteViews.setImageViewResource(R.id.mc_image, R.mipmap.ic_launcher);
        remoteViews.setTextViewText(R.id.mc_tv_name, name);
        remoteViews.setProgressBar(R.id.mc_progressbar, 100, 0, false);

        Intent intent1 = new Intent(Download.getContext(), DownloadService.class);
        intent1.putExtra("key_download_action", DownloadAction.PAUSE);
        intent1.putExtra("key_url", downloadFilePath);
        intent1.putExtra("key_file_name", name);
        // Request codes id, id+1 and id+2 keep the three PendingIntents apart. The intents differ
        // only in extras, which Android ignores when matching, so one shared code would let
        // FLAG_UPDATE_CURRENT merge them into a single action.
        PendingIntent pause = PendingIntent.getService(Download.getContext(), notificationId, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.mc_iv_pause, pause);

        Intent intent2 = new Intent(Download.getContext(), DownloadService.class);
        intent2.putExtra("key_download_action", DownloadAction.START);
        intent2.putExtra("key_url", downloadFilePath);
        intent2.putExtra("key_file_name", name);
        PendingIntent continueIntent = PendingIntent.getService(Download.getContext(), notificationId + 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.mc_iv_continue, continueIntent);

        Intent intent3 = new Intent(Download.getContext(), DownloadService.class);
        intent3.putExtra("key_download_action", DownloadAction.CANCEL);
        intent3.putExtra("key_url", downloadFilePath);
        intent3.putExtra("key_file_name", name);
        PendingIntent cancelIntent = PendingIntent.getService(Download.getContext(), notificationId + 2, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.mc_iv_cancel, cancelIntent);

        PendingIntent intentDetail = PendingIntent.getActivity(Download.getContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // From Android O a channel id is required; older releases set defaults and priority on the
        // builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext(), Download.channelId);
        } else {
            //noinspection deprecation
            builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext())
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setPriority(NotificationCompat.PRIORITY_MIN);
        }
        // setOnlyAlertOnce keeps the frequent re-posts from sounding or vibrating again after the
        // first one.
        builder.setWhen(System.currentTimeMillis())
                .setContent(remoteViews)
                .setContentIntent(intentDetail)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.mipmap.ic_launcher);
    }

    /**
     * Paused layout: resume and cancel are shown and pause is hidden; the progress text keeps its
     * last value.
     */
    public final void updateProgressView(int progress) {
        if (remoteViews == null) return;
        remoteViews.setViewVisibility(R.id.mc_iv_pause, View.GONE);
        remoteViews.setViewVisibility(R.id.mc_iv_continue, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.mc_iv_cancel, View.VISIBLE);
        remoteViews.setProgressBar(R.id.mc_progressbar, 100, progress, false);
    }

    public final void showCompleteView() {
        if (remoteViews == null) return;
        remoteViews.setTextViewText(R.id.mc_tv_progress, "下载成功！");
        remoteViews.setViewVisibility(R.id.mc_iv_pause, View.GONE);
        remoteViews.setViewVisibility(R.id.mc_iv_continue, View.GONE);
        remoteViews.setViewVisibility(R.id.mc_iv_cancel, View.VISIBLE);
        // Only .apk files get the install action; tapping the notification launches the package
        // installer on the downloaded file.
        if (getPath().endsWith(".apk")) {  //实现点击安装
            remoteViews.setTextViewText(R.id.mc_tv_progress, "下载成功！点击安装");
            Intent intent = Utils.buildInstallIntent(Download.getContext(), getPath());
            PendingIntent detailIntent = PendingIntent.getActivity(Download.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(detailIntent);
        }
        remoteViews.setProgressBar(R.id.mc_progressbar, 100, 100, false);
    }

    /**
     * statusChanged and onlyProgress are not consulted. Every call rewrites the views for the
     * given status and re-posts, and statuses without a case re-post the current views unchanged.
     */
    @Override
    public void onStatusChanged(boolean statusChanged, int status, boolean onlyProgress) {
        switch (status) {
            case FileDownloadStatus.progress:
                // Computed in double so that 100 × bytes cannot overflow int. For example, 512 of
                // 2048 bytes gives 25, and an unknown total (0 or less) gives 0.
                int progress = getMax() > 0 ? (int) ((100 * ((double) getProgress())) / getMax()) : 0;
                refreshViews(progress, false);
                break;
            case FileDownloadStatus.error:
                refreshViews(0, true);
                break;
            case FileDownloadStatus.paused:
                updateProgressView(getMax() > 0 ? (int) ((100 * ((double) getProgress())) / getMax()) : 0);
                break;
            case FileDownloadStatus.completed:
                showCompleteView();
                break;
            default:
                break;
        }
        builder.setContent(remoteViews);
        // Posting under the same id replaces the existing notification instead of adding another.
        getNotificationManager().notify(getNotificationId(), builder.build());
    }

    /**
     * With error set, the progress value still drives the bar, so callers pass 0 to empty it. At
     * 100 or more the text switches to the success message and only cancel remains.
     */
    public final void refreshViews(int progress, boolean error) {
        if (remoteViews == null) return;

        if (error) {
            remoteViews.setTextViewText(R.id.mc_tv_progress, "下载失败！");
            remoteViews.setViewVisibility(R.id.mc_iv_pause, View.GONE);
            remoteViews.setViewVisibility(R.id.mc_iv_continue, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.mc_iv_cancel, View.VISIBLE);
        } else {
            if (progress < 100) {
                remoteViews.setTextViewText(R.id.mc_tv_progress, "进度（" + progress + "%）");
                remoteViews.setViewVisibility(R.id.mc_iv_pause, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.mc_iv_continue, View.GONE);
                remoteViews.setViewVisibility(R.id.mc_iv_cancel, View.VISIBLE);
            } else {
                remoteViews.setTextViewText(R.id.mc_tv_progress, "下载成功！");
                remoteViews.setViewVisibility(R.id.mc_iv_pause, View.GONE);
                remoteViews.setViewVisibility(R.id.mc_iv_continue, View.GONE);
                remoteViews.setViewVisibility(R.id.mc_iv_cancel, View.VISIBLE);
            }
        }
        remoteViews.setProgressBar(R.id.mc_progressbar, 100, progress, false);
    }
}
