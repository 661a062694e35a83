/*
 * Declares an empty public interface that holds no constants or methods.
 */
package com.mellenia.mirbox.openapi.constants;

public interface Constants {
}
