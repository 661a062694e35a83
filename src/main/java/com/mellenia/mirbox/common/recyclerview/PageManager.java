/*
 * Specializes the page manager to string page contexts and resets the context to an empty string
 * before each next-page load.
 */
package com.mellenia.mirbox.common.recyclerview;

public class PageManager<ItemType> extends PageManagerBase<ItemType, String> {

    @Override
    public void loadNextPage() {
        pageContext = "";
        super.loadNextPage();
    }

    public interface PageLoadCallback<ItemType> extends PageManagerBase.PageLoadCallback<ItemType, String> {
    }

    public interface PageLoadListener<ItemType> extends PageManagerBase.PageLoadListener<ItemType, String> {
    }
}
