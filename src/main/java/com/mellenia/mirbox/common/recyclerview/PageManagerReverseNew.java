/*
 * Adds a NotSupportedException Error type to the string-context page manager.
 */
package com.mellenia.mirbox.common.recyclerview;

public class PageManagerReverseNew<ItemType> extends PageManagerBase<ItemType, String> {
    public static class  NotSupportedException extends  Error{}
}
