package com.quararex.mcommon.notification.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears the status broadcasts of the downloads ({@link Download#ACTION_STATUS}) once registered, and
 * passes each to onProgress, onCompleted (message = the saved file's path) or onFailed.
 */
public abstract class DownloadListener extends BroadcastReceiver {

    private boolean registered;

    public abstract void onFailed(DownloadStatus status);

    public abstract void onProgress(DownloadStatus status);

    public abstract void onCompleted(DownloadStatus status);

    /** Starts listening. */
    public void register(Context context) {
        if (!registered) {
            context.getApplicationContext().registerReceiver(this, new IntentFilter(Download.ACTION_STATUS));
            registered = true;
        }
    }

    /** Stops listening; does nothing when not registered. */
    public void unregister(Context context) {
        if (registered) {
            registered = false;
            context.getApplicationContext().unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadStatus status = intent.getParcelableExtra(Download.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatus()) {
            case Download.STATUS_COMPLETED:
                onCompleted(status);
                break;
            case Download.STATUS_FAILED:
                onFailed(status);
                break;
            default:
                onProgress(status);
                break;
        }
    }
}
