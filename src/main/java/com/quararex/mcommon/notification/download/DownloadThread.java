/*
 * Downloads one URL: run asks only for the missing tail of the file with a Range header based on
 * the file's current length, writes the body into the file from that offset and broadcasts
 * progress at most every 500 ms. The state field is also written from other threads by
 * pauseDownload and stopDownload, and the copy loop checks it before each read. On every path run
 * saves the bean through the manager and calls the service back, which decides whether the thread
 * stays in threadMap.
 */
package com.quararex.mcommon.notification.download;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into its {@link DownloadBean#savePath}, going on from the bytes already saved, and
 * broadcasts its {@link DownloadStatus} as it goes ({@link Download#ACTION_STATUS}).
 */
public class DownloadThread extends Thread {

    /**
     * One client shared by every download thread, so connections and its thread pool are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** One of Download's STATUS_ values. */
    public volatile int state = Download.STATUS_NONE;

    final DownloadBean bean;
    private final Context context;
    private final DownloadManager manager;
    private final DownloadService service;

    public DownloadThread(Context context, DownloadManager manager, DownloadBean bean, DownloadService service) {
        super("download " + bean.url);
        this.context = context;
        this.manager = manager;
        this.bean = bean;
        this.service = service;
        // Set before start, so isActive is already true when onStartCommand runs its idle check
        // right after starting the thread.
        this.state = Download.STATUS_RUNNING;
    }

    /** True while it downloads. */
    public boolean isActive() {
        return state == Download.STATUS_RUNNING;
    }

    public void pauseDownload() {
        // Only a running download becomes paused, so a pause never hides a completed, failed or
        // stopped end state.
        if (state == Download.STATUS_RUNNING) {
            state = Download.STATUS_PAUSED;
        }
    }

    public void stopDownload() {
        state = Download.STATUS_STOPPED;
    }

    @Override
    public void run() {
        File file = new File(bean.savePath);
        bean.resetIfMissing();
        // The saved file's length is the resume offset; for example 300000 bytes on disk sends
        // "Range: bytes=300000-".
        long done = file.exists() ? file.length() : 0;
        Request.Builder builder = new Request.Builder();
        if (done > 0) {
            builder.header("Range", "bytes=" + done + "-");
        }
        try (Response response = CLIENT.newCall(builder.url(bean.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Any success code other than 206 means the range was ignored and the body starts at
            // byte 0, so done resets and the later setLength discards the old bytes.
            if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                // the server sends the whole file
                done = 0;
            }
            long length = body.contentLength();
            // For example 300000 bytes already saved plus a contentLength of 700000 gives a total
            // of 1000000; an unknown length (-1) gives -1, and progress is then reported as 0.
            long total = length >= 0 ? done + length : -1;
            bean.size = total;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
                // Cuts off anything past done, which empties the file when the whole body is being
                // resent.
                out.setLength(done);
                out.seek(done);
                byte[] buffer = new byte[16 * 1024];
                long lastReport = 0;
                int n;
                // The state is checked before each read, so a pause or stop ends the loop after at
                // most one more 16 KiB chunk, and the bytes written so far stay in the file.
                while (state == Download.STATUS_RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    // lastReport starts at 0, so the first chunk always reports.
                    if (now - lastReport >= 500) {
                        lastReport = now;
                        bean.loadedSize = done;
                        report(Download.STATUS_RUNNING, done, total, null);
                    }
                }
            }
            // Updated on pause and stop too, so the saved bean holds the real number of bytes
            // written.
            bean.loadedSize = done;
            if (state == Download.STATUS_RUNNING) {
                state = Download.STATUS_COMPLETED;
                bean.enable = false;
                report(Download.STATUS_COMPLETED, done, total, bean.savePath);
            } else {
                // A paused or stopped end is broadcast with its own state, which DownloadListener
                // passes to onProgress.
                report(state, done, total, null);
            }
        } catch (IOException | IllegalArgumentException e) {
            // An error after a pause or stop is not reported as a failure. The failure report uses
            // the bean's last stored counts, which can trail the bytes actually written by up to
            // 500 ms of data.
            if (state == Download.STATUS_RUNNING) {
                state = Download.STATUS_FAILED;
                report(Download.STATUS_FAILED, bean.loadedSize, bean.size, e.getMessage());
            }
        } finally {
            // Runs on success, failure and interruption alike, so the service always learns the
            // end state.
            manager.saveBean(bean);
            service.onThreadEnded(this);
        }
    }

    private void report(int status, long done, long total, String message) {
        // The multiplication is done in long, so large files do not overflow; for example 250000
        // of 1000000 bytes gives 25.
        int progress = total > 0 ? (int) (done * 100 / total) : 0;
        DownloadStatus s = new DownloadStatus(status, new File(bean.savePath).getName(), bean.savePath, progress);
        s.setDownloadedBytes(done);
        s.setTotalBytes(total);
        s.setPercent(total > 0 ? done * 1.0 / total : 0);
        s.setMessage(message);
        Intent intent = new Intent(Download.ACTION_STATUS);
        // setPackage limits the broadcast to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(Download.EXTRA_URL, bean.url);
        intent.putExtra(Download.EXTRA_STATUS, s);
        context.sendBroadcast(intent);
    }
}
