/*
 * An empty generic class; nothing inside references its type parameter.
 */
package com.mellenia.mirbox.business.common;

public class RadioInTwo<T> {
}
