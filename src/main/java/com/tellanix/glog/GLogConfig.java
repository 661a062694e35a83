/*
 * Holds global, mutable settings as static fields: report endpoint defaults that GLog.setUrls and
 * GLog.init overwrite, plus the appId and gameId set by init.
 */
package com.tellanix.glog;

public class GLogConfig {
    public static boolean debugEnabled = true;
    public static int reportCount = 10;
    public static String errorUrl = "https://reportbox.example/report/ge/app";
    public static String anrUrl = "https://reportbox.example/report/ge/app";
    public static String recordUrl = "https://reportbox.example/report/ge/app";

    public static int appId;
    public static int gameId;
}
