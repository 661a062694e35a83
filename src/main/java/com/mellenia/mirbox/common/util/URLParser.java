/*
 * Declares an empty public class with no fields or methods.
 */
package com.mellenia.mirbox.common.util;

public class URLParser {
}
