/*
 * Android service that turns the resume, pause and stop intents sent by Download into actions on
 * DownloadThreads, one per URL, kept in the static threadMap that Download.getStatus also reads. A
 * resume starts a new thread unless the URL's thread is still running, while pause and stop only
 * change a thread's state, which its copy loop checks between reads. Each thread calls
 * onThreadEnded from its own run, and the service stops itself once no thread in the map is
 * running.
 */
package com.quararex.mcommon.notification.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the downloads that {@link Download} asks for: one {@link DownloadThread} per URL, kept in
 * {@link #threadMap} while it runs or is paused. Stops itself when nothing runs any more.
 */
public class DownloadService extends Service {

    /** The download threads by URL. */
    public static final Map<String, DownloadThread> threadMap = new ConcurrentHashMap<>();

    private DownloadManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new DownloadManager(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without a URL or action, skips straight to the idle check.
        String url = intent != null ? intent.getStringExtra(Download.EXTRA_URL) : null;
        String action = intent != null ? intent.getAction() : null;
        if (url != null && action != null) {
            DownloadThread thread = threadMap.get(url);
            if (Download.ACTION_RESUME.equals(action)) {
                // A Thread can start only once, so a paused, failed or stopped thread is replaced
                // by a new one in the map; the new run goes on from the bytes already in the file.
                if (thread == null || !thread.isActive()) {
                    DownloadThread next = new DownloadThread(getApplicationContext(), manager,
                            manager.createDownloadBean(url, null, null), this);
                    threadMap.put(url, next);
                    next.start();
                }
            } else if (Download.ACTION_PAUSE.equals(action)) {
                if (thread != null) {
                    thread.pauseDownload();
                }
            } else if (Download.ACTION_STOP.equals(action)) {
                if (thread != null) {
                    thread.stopDownload();
                }
                // Removed at once, so getStatus reports STATUS_NONE right away even while the
                // stopped thread finishes its current read.
                threadMap.remove(url);
            }
        }
        stopIfIdle();
        return START_NOT_STICKY;
    }

    /** Called by a thread when it ended (completed, failed, paused or stopped). */
    void onThreadEnded(final DownloadThread thread) {
        if (thread.state == Download.STATUS_COMPLETED || thread.state == Download.STATUS_FAILED
                || thread.state == Download.STATUS_STOPPED) {
            // The two-argument remove drops the entry only while it still maps to this thread, so
            // a newer thread started for the same URL by a later resume stays. Paused threads stay
            // in the map.
            threadMap.remove(thread.bean.url, thread);
        }
        stopIfIdle();
    }

    /**
     * Only STATUS_RUNNING counts as active, so a map holding only paused threads still lets the
     * service stop.
     */
    private void stopIfIdle() {
        for (DownloadThread t : threadMap.values()) {
            if (t.isActive()) {
                return;
            }
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Pausing makes each running loop end after its current chunk, so the thread saves its
        // progress before exiting.
        for (DownloadThread t : threadMap.values()) {
            t.pauseDownload();
        }
        if (manager != null) {
            manager.close();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
