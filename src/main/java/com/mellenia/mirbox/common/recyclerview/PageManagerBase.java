/*
 * Coordinates loading one page of items at a time into a shared list and toggles the loading,
 * empty and pull-to-refresh indicators around each load. loadNextPage sets the loading flag, shows
 * the spinner and asks loadListener for the page. The listener answers through a callback that
 * routes to onPageLoaded, which clears the flag, stores the returned context, hides the indicators
 * and replaces the items. Views are held weakly, so a view that has been collected is skipped.
 */
package com.mellenia.mirbox.common.recyclerview;

import com.quararex.mcommon.xwidget.LoadingLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import thirdpart.com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class PageManagerBase<ItemType, PageContext> {
    public PageLoadListener loadListener;
    /**
     * Filled in place on each non-empty result, so it must be non-null and mutable before the
     * first load.
     */
    public List<ItemType> items;
    public int page;
    public PageContext pageContext;
    public boolean loading;
    public WeakReference<PullToRefreshRecyclerView> refreshView;
    public WeakReference<LoadingLayout> loadingLayoutRef;

    public void loadNextPage() {
        // A second call while a load is still outstanding is ignored until onPageLoaded clears the
        // flag.
        if (loading) {
            return;
        }

        loading = true;
        this.showLoading();

        loadListener.loadPage(false, page, pageContext, new PageManagerBase.PageLoadCallback<ItemType, PageContext>() {
            @Override
            public void onLoaded(List<ItemType> items, PageContext newContext) {
                dispatchResult(PageManagerBase.this, items,newContext);
            }
        });
    }

    public void showLoading(){
        if(loadingLayoutRef!=null && loadingLayoutRef.get()!=null)
            loadingLayoutRef.get().showLoading();
    }

    public void showEmpty(){
        if(loadingLayoutRef!=null && loadingLayoutRef.get()!=null)
            loadingLayoutRef.get().showNoData();
    }

    /**
     * Raw-typed bridge that lets the anonymous callback pass its results back to the generic
     * onPageLoaded.
     */
    public static void dispatchResult(PageManagerBase pageManagerBase, List items, Object newContext) {
        pageManagerBase.onPageLoaded(items, newContext);
    }

    public final void onPageLoaded(List<ItemType> newItems,PageContext newPageContext) {
        loading = false;
        pageContext = newPageContext;
        hideLoading();

        if(refreshView!=null && refreshView.get()!=null) {
            refreshView.get().onRefreshComplete(); // 调用下拉控件完成刷新
        }
        // An empty result shows the no-data view and keeps the previous items instead of clearing
        // them.
        if(newItems.isEmpty()){
            showEmpty();
        }else {
            items.clear();
            items.addAll(newItems);
        }
    }

    public void hideLoading(){
        if(loadingLayoutRef!=null && loadingLayoutRef.get()!=null)
            loadingLayoutRef.get().hideLoading();
    }

    public interface PageLoadListener<ItemType, PageContext> {
        void loadPage(boolean refresh, int page, PageContext pageContext, PageLoadCallback<ItemType, PageContext> callback);
    }

    public interface PageLoadCallback<ItemType,PageContext> {
        void onLoaded( List<ItemType> items, PageContext newContext);
    }
}
