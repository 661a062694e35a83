/*
 * Declares the public class Screen, which has no fields or methods.
 */
package com.quararex.mcommon.support.image.selector;

public class Screen {
}
