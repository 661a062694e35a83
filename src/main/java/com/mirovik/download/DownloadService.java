/*
 * Unbound service that receives the notification's button intents. It turns each one into a start,
 * pause or delete call on the DownloadManager, identified by the url and file name extras.
 */
package com.mirovik.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class DownloadService extends Service {


    public static final String TAG = DownloadService.class.getSimpleName();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        // A missing action extra defaults to start.
        int type = intent.getIntExtra("key_download_action",DownloadAction.START);
        String url = intent.getStringExtra("key_url");
        String filename = intent.getStringExtra("key_file_name");

        // Intents without a non-blank url and file name are ignored, since both are needed to
        // rebuild the task id.
        if (url == null || url.trim().length() <= 0) return super.onStartCommand(intent, flags, startId);
        if (filename == null || filename.trim().length() <= 0) return super.onStartCommand(intent, flags, startId);

        if (type == DownloadAction.CANCEL){
            DownloadManager.getInstance().deleteDownload(url,filename);
        } else if (type == DownloadAction.PAUSE){
            DownloadManager.getInstance().pauseDownload(url,filename);
        } else if (type == DownloadAction.START){
            DownloadManager.getInstance().startTask(url,filename);
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
