package com.mirovik.bender.core.network.http;

/**
 * Told how far the body of an upload has been written.
 */
public interface ProgressListener {

    /**
     * @param bytesWritten  bytes of the body sent so far
     * @param contentLength size of the whole body, -1 when unknown
     */
    void onProgress(long bytesWritten, long contentLength);
}
