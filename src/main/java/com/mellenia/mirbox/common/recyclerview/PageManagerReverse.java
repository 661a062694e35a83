/*
 * Adds a NotSupportedException Error type to the generic page manager.
 */
package com.mellenia.mirbox.common.recyclerview;

public class PageManagerReverse<ItemType, PageContext> extends PageManagerBase<ItemType, PageContext> {
    public static class  NotSupportedException extends  Error{}
}
