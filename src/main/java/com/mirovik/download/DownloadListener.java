package com.mirovik.download;

public interface DownloadListener {

    void onStateUpdated(boolean isDelete);

    void onProgress(int id, int progress, int progressMax);

    void onPaused(int id);

    void onCompleted(int id, String url);

    void onError();
}
