/*
 * Declares an empty utility class that has no fields or methods.
 */
package com.mellenia.mirbox.common.util;

public class ClassUtil {
}
