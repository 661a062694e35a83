/*
 * Empty class with no fields or methods, so any use relies only on its type.
 */
package com.mellenia.mirbox.model;

public class ToBackground {
}
