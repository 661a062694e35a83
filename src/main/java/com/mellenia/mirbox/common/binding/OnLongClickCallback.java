/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.mellenia.mirbox.common.binding;

public interface OnLongClickCallback {
}
