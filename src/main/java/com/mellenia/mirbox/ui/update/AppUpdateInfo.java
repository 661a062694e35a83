/*
 * Shows an app-update prompt and starts the APK download. The update details are static fields
 * shared by every instance, so they must be filled before either dialog is shown. An instance only
 * supplies the Context used to inflate the dialog and to ask for permissions. Both dialogs slide
 * in from above and render the notes as HTML. Their update buttons call startDownload, which goes
 * to downloadWithPermission, which asks for storage access before handing the URL and file name to
 * Download.
 */
package com.mellenia.mirbox.ui.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.mirovik.download.Download;
import com.cyriria.permission.PermissionUtil;
import com.cyriria.permission.ResultCallBack;
import com.mellenia.mirbox.R;

public class AppUpdateInfo {

    public Context context;

    public static String versionName;
    public static int showTip;
    public static int forceLevel;
    public static int needUpdate;
    public static String updateNotes;
    public static String downloadUrl;
    public String formattedNotes;
    public String formattedNotesForce;

    public AppUpdateInfo(Context context) {
        this.context = context;
    }

    /**
     * This is the forced variant. Touching outside or pressing back does not cancel it, it has no
     * cancel button, and it stays open after the update button is tapped.
     */
    public void showForceUpdateDialog() {

        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice_update_force, null);
        final Dialog dialog = new Dialog(context, R.style.NoticeDialog);
        TextView tvVersion = view.findViewById(R.id.tv_update_version);
        TextView tvInfo = view.findViewById(R.id.tv_update_info);
        tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button btnUpdate = view.findViewById(R.id.btn_update);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        tvVersion.setText("版本号:" + versionName);
        // Newlines become <br> because Html.fromHtml treats plain line breaks as spaces. Null
        // notes are shown as empty text.
        if (updateNotes != null) {
            formattedNotesForce = updateNotes.replace("\n", "<br>");
        } else {
            formattedNotesForce = "";
        }

        tvInfo.setText(Html.fromHtml(formattedNotesForce));
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it stays on screen while the download runs.
                // For example, a versionName of 2.3.1 gives the file name mirbox_2.3.1.apk.
                startDownload(AppUpdateInfo.this, downloadUrl, "mirbox_" + versionName + ".apk");
            }
        });
        dialog.setContentView(view);
        // Slides the view from one of its own heights above its place (a Y delta of -1 relative to
        // itself) down to its place over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        view.startAnimation(animation);
        // Swallow the back key so the forced update cannot be dismissed
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Only the first back event (repeat count 0) is consumed. Repeats and every other
                // key return false and go on to default handling.
                return (i == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0);
            }
        });

        dialog.show();
    }

    /**
     * This is the optional variant. It keeps the dialog's default cancel behavior and adds a
     * cancel button, and both buttons dismiss it.
     */
    public void showUpdateDialog() {

        if (context == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice_update, null);
        final Dialog dialog = new Dialog(context, R.style.NoticeDialog);
        TextView tvVersion = view.findViewById(R.id.tv_update_version);
        TextView tvInfo = view.findViewById(R.id.tv_update_info);
        tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button btnUpdate = view.findViewById(R.id.btn_update);
        Button btnCancel = view.findViewById(R.id.btn_update_cancel);

        tvVersion.setText("版本号:" + versionName);
        if (updateNotes != null) {
            formattedNotes = updateNotes.replace("\n", "<br>");
        } else {
            formattedNotes = "";
        }

        tvInfo.setText(Html.fromHtml(formattedNotes));
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the same download as the forced dialog, then closes the prompt.
                startDownload(AppUpdateInfo.this, downloadUrl, "mirbox_" + versionName + ".apk");
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        view.startAnimation(animation);

        dialog.show();
    }

    /**
     * Requests read and write access to external storage through PermissionUtil and calls
     * Download.download from the onResult callback. The url and fileName are captured unchanged
     * for that callback. context must be set, because the builder is created from it.
     */
    public final void downloadWithPermission(final String url, final String fileName) {
        PermissionUtil.Builder builder = PermissionUtil
                .with(context);
        builder.permission("android.permission.READ_EXTERNAL_STORAGE");
        builder.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.request(new ResultCallBack() {
            @Override
            public void onResult() {
                Download.download(url, fileName);
            }
        });
    }

    /**
     * Both dialogs' click listeners use this static entry point. It only forwards to the given
     * instance, so info must be non-null.
     */
    public static void startDownload(AppUpdateInfo info, String url,
                                     String fileName) {
        info.downloadWithPermission(url, fileName);
    }
}
