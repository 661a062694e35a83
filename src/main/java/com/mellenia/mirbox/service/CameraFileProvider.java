/*
 * Extends the androidx FileProvider without overriding anything, so all of its content-URI file
 * sharing is inherited as is.
 */
package com.mellenia.mirbox.service;

import androidx.core.content.FileProvider;

public class CameraFileProvider extends FileProvider {
}
