/*
 * Declares the interface ValueChangedListener, which has no methods at all.
 */
package com.quararex.mcommon.template.listener;

public interface ValueChangedListener {
}
