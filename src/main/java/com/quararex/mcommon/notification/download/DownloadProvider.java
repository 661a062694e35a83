/*
 * Empty subclass, so all behavior comes from FileProvider unchanged.
 */
package com.quararex.mcommon.notification.download;

import androidx.core.content.FileProvider;

public class DownloadProvider extends FileProvider {

}
