/*
 * Observable base class that holds an IPage for subclasses to act through.
 */
package com.mellenia.mirbox.common.binding;

import androidx.databinding.BaseObservable;

public abstract class PageWrapper extends BaseObservable {

    public IPage page;

    public void close() {
        page.finish();
    }

    public void setPage(IPage iPage) {
        page = iPage;

        // This runs only after page is assigned, so onPageSet can use it.
        onPageSet();
    }

    /**
     * page初始化后
     */
    public abstract void onPageSet();

    public void onDetach() {}

}
