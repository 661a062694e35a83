/*
 * A lazily created singleton wraps OpenApiDBHelper. Each public operation opens a new helper on
 * the "db_daoyu_openapi" database at version 2, performs one write, and closes the helper. It also
 * reads the running app's version from the PackageManager, so the stored record reflects the
 * installed package.
 */
package com.mellenia.mirbox.openapi.db;

import android.content.Context;
import android.content.pm.PackageInfo;

public class OpenApiDBManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile OpenApiDBManager instance;

    public static OpenApiDBManager getInstance() {
        if (instance == null) {
            synchronized (OpenApiDBManager.class) {
                if (instance == null) {
                    instance = new OpenApiDBManager();
                }
            }
        }
        return instance;
    }

    public OpenApiDBHelper createHelper(Context context) {
        // Opening a file last written at version 1 with version 2 makes SQLiteOpenHelper call
        // onUpgrade, which adds the request table.
        int version = 2;
        final String dbName = "db_daoyu_openapi";
        OpenApiDBHelper helper = new OpenApiDBHelper(context, dbName, null, version);
        return helper;
    }

    /**
     * Any exception from the package lookup is swallowed and reported as -1.
     */
    public final int getVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
        }
        return -1;
    }

    public final String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * If the version lookups fail, the row is saved with versionCode -1 and a null versionName.
     */
    public void saveCurrentAppInfo(Context context) {
        OpenApiDBHelper helper = createHelper(context);
        String packageName = context.getPackageName();
        helper.saveAppInfo(packageName, getVersionCode(context), getVersionName(context));
        helper.close();
    }

    /**
     * Returns true only if a request row with reqId already existed and was set to handled = 1.
     */
    public boolean markRequestHandled(Context context, String reqId) {
        OpenApiDBHelper helper = createHelper(context);
        boolean ret = helper.updateHandled(reqId, 1);
        helper.close();
        return ret;
    }
}
