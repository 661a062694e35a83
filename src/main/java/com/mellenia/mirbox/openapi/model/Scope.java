/*
 * Declares an empty public interface with no members.
 */
package com.mellenia.mirbox.openapi.model;

public interface Scope {
}
