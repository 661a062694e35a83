/*
 * Callbacks a caller registers per download to follow its state, progress and result.
 */
package com.mirovik.download;

public interface DownloadListener {

    void onStateUpdated(boolean running);

    void onProgress(int id, int progress, int progressMax);

    void onPaused(int id);

    void onCompleted(int id, String path);

    void onError();
}
