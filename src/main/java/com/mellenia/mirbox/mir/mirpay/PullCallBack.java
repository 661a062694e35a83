/*
 * Declares an empty interface with no methods.
 */
package com.mellenia.mirbox.mir.mirpay;

public interface PullCallBack {
}
