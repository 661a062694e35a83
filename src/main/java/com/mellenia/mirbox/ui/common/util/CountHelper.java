/*
 * Declares a class whose only member is a nested listener interface with no methods.
 */
package com.mellenia.mirbox.ui.common.util;

public class CountHelper {
    public interface TimeupListener {
    }
}
