package com.quararex.mcommon.xwidget;

/**
 * Declares no members of its own beyond PageManager<T>.
 */
public class MsgPageManager<T>  extends PageManager<T> {
}
