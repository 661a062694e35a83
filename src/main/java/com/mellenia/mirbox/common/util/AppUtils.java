/*
 * Checks whether a package is installed or launchable, and starts it through its launcher intent,
 * optionally passing session extras.
 */
package com.mellenia.mirbox.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {//是否安装了某应用
        PackageManager packageManager = context.getPackageManager();//获取packagemanager
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and the catch
            // turns that into false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * An installed package counts as valid when it has a launcher activity, i.e. it can be started.
     */
    public static boolean isPackageValid(Context context, String packageName) {
        return isAppInstalled(context, packageName)
                && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static boolean launchApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // A null launch intent means the package has no launcher activity or cannot be found, so a
        // short toast is shown and false is returned.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);

        if (intent == null){
            Toast.makeText(context, "未安装", Toast.LENGTH_SHORT).show();
            return false;
        }else{
            context.startActivity(intent);
            return true;
        }
    }

    public static boolean launchAppWithSession(Context context, String packageName,String switchSession, String ticket, String ntAccountId){
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Checks the launch intent fetched above; null means no launchable activity.
        if (intent == null){
            Toast.makeText(context, "未安装", Toast.LENGTH_SHORT).show();
            return false;
        }else{
            // The values are passed under these fixed keys, so the receiving app has to read the
            // same names; null values are put as well.
            intent.putExtra("gameSessionId", switchSession);
            intent.putExtra("ticket", ticket);
            intent.putExtra("account_id", ntAccountId );
            context.startActivity(intent);
            return true;
        }
    }
}
