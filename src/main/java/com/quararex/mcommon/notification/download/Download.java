package com.quararex.mcommon.notification.download;

import android.content.Context;
import android.content.Intent;

/**
 * Controls downloads by URL: they run in {@link DownloadService} (one {@link DownloadThread} per URL),
 * save into {@link DownloadManager#getDownloadDir(Context)} and report each change as a
 * {@link DownloadStatus} broadcast ({@link #ACTION_STATUS}, extra {@link #EXTRA_STATUS}) that a
 * {@link DownloadListener} hears.
 */
public final class Download {

    /** Broadcast action of a status change. */
    public static final String ACTION_STATUS = "com.quararex.mcommon.notification.download.STATUS";
    /** Extra of the broadcast: the DownloadStatus. */
    public static final String EXTRA_STATUS = "DOWNLOAD_STATUS";
    /** Extra of the broadcast and of service commands: the download URL. */
    public static final String EXTRA_URL = "DOWNLOAD_URL";

    public static final int STATUS_NONE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_STOPPED = 5;

    static final String ACTION_RESUME = "com.quararex.mcommon.notification.download.RESUME";
    static final String ACTION_PAUSE = "com.quararex.mcommon.notification.download.PAUSE";
    static final String ACTION_STOP = "com.quararex.mcommon.notification.download.STOP";

    private Download() {
    }

    /** The state of the download of {@code url}: one of the STATUS_ values (STATUS_NONE when unknown). */
    public static int getStatus(Context context, String url) {
        DownloadThread thread = DownloadService.threadMap.get(url);
        return thread != null ? thread.state : STATUS_NONE;
    }

    /** Starts the download of {@code url}, or goes on with it where it stopped. */
    public static void resume(Context context, String url) {
        send(context, ACTION_RESUME, url);
    }

    /** Pauses the download; {@link #resume(Context, String)} goes on from the bytes already saved. */
    public static void pause(Context context, String url) {
        send(context, ACTION_PAUSE, url);
    }

    /** Stops the download and forgets its state (the bytes saved so far stay on disk). */
    public static void stop(Context context, String url) {
        send(context, ACTION_STOP, url);
    }

    private static void send(Context context, String action, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }
}
