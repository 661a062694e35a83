/*
 * Holds one row of the sdo_daoyu_app_info table as public mutable fields.
 * OpenApiDBHelper.queryAppInfo fills it, and toString prints all three fields.
 */
package com.mellenia.mirbox.openapi.db;

public class AppInfo {

    public String packageName;
    public int versionCode;
    public String versionName;

    @Override
    public String toString() {
        return "AppInfo{" +
                "packageName='" + packageName + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                '}';
    }
}
