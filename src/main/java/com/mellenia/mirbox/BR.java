/*
 * Declares BR as a class in the app's root package with no members.
 */
package com.mellenia.mirbox;

public class BR {
}
