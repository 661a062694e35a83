package com.mellenia.mirbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quararex.mcommon.activity.ActivityManager;

/**
 * Closes the app: exitApp finishes every open activity and starts this one alone in a cleared
 * task; it shows nothing and removes the task at once.
 */
public class ExitActivity extends Activity {

    public static void exitApp(Activity activity) {
        ActivityManager.getInstance().finishAll();
        Intent intent = new Intent(activity, ExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
