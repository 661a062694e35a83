/*
 * Declares an empty public class that has no fields or methods.
 */
package com.quararex.mcommon.notification.download;

public class DownloadAction {
}
