/*
 * A public class that declares no fields or methods.
 */
package com.quararex.mcommon.xwidget;

public class LoadingHelper {

}
