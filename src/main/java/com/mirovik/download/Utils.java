/*
 * Helpers for notification channels and installation. createChannel registers a low-importance
 * channel on Android O and later. buildInstallIntent produces a VIEW intent for an .apk file,
 * using the URI form that fits the OS version.
 */
package com.mirovik.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

public class Utils {


    public static void createChannel(String channelId, String channelName, Context context) {
        NotificationManager mNotificationManager = getNotificationManager(context);
        // A null manager turns channel creation into a no-op.
        if (mNotificationManager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);

            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @Nullable
    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        return mManager;
    }


    public static Intent buildInstallIntent(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android N 起需通过 FileProvider 生成 content:// 形式的 URI
            contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".downloadfileprovider", file);
            // The read grant lets the receiving installer open the content URI. The authority used
            // above must match a declared FileProvider, or getUriForFile throws
            // IllegalArgumentException.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(file);
        }
        // Grants read access on the URI to the app's own package; the MIME type below makes the
        // system route the intent to the package installer.
        context.grantUriPermission(context.getPackageName(), contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        return intent;
    }


}
