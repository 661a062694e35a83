/*
 * Declares an empty public class that has no members.
 */
package com.mellenia.mirbox.common.util;

public class UrlUtil {
}
