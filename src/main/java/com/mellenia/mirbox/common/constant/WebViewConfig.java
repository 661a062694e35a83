/*
 * Holds one mutable public static flag, false by default, that any code can read or change.
 */
package com.mellenia.mirbox.common.constant;

public class WebViewConfig {

    public static boolean enabled = false;

}
