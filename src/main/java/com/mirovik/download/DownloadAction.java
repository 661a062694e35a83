/*
 * Integer codes for the action extra that DownloadService dispatches on.
 */
package com.mirovik.download;

public class DownloadAction {

    public static int START = 0;
    public static int PAUSE = 1;
    public static int CANCEL = 2;
}
