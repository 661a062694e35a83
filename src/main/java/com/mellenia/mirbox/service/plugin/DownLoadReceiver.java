/*
 * Takes the DownloadStatus stored under the "DOWNLOAD_STATUS" extra of each received broadcast and
 * calls getStatus on it.
 */
package com.mellenia.mirbox.service.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quararex.mcommon.notification.download.DownloadStatus;

public class DownLoadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The cast requires the extra to be a DownloadStatus.
        DownloadStatus status = (DownloadStatus) bundle.get("DOWNLOAD_STATUS");
        status.getStatus();
    }
}
