/*
 * Declares an empty public class in the shared UI utility package.
 */
package com.mellenia.mirbox.ui.common.util;

public class CameraHelper {
}
