package com.quararex.mcommon.xwidget;

import com.mellenia.mirbox.common.recyclerview.PageManager;

/**
 * A generic subclass of PageManager that adds no members of its own.
 */
public class MsgPageManager<T>  extends PageManager<T> {
}
