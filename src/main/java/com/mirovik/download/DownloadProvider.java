/*
 * Empty FileProvider subclass; content URI sharing comes entirely from FileProvider.
 */
package com.mirovik.download;

import androidx.core.content.FileProvider;

public class DownloadProvider extends FileProvider {
}
