/*
 * Declares an empty business model type with no fields or methods.
 */
package com.mellenia.mirbox.business;

public class AppDownloadInfo {
}
