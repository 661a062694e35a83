/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.mellenia.mirbox.common.util;

public class VideoUtil {
}
