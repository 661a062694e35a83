/*
 * Loads the system avatar list from the server into a bound list of head-image items and shows a
 * dialog when one is tapped. onPageSet makes one request and swaps in the whole list through
 * setItems. The paged listener makes the same request but hands each batch to the page-load
 * callback instead. Both paths share hasMore, and both turn each Avatar into a DefaultHeadImg
 * (mark, original, small) wrapped in an ItemHeadImg that uses the one shared itemClickCallback.
 */
package com.mellenia.mirbox.business.me.myedit;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.callback.ICallback;
import com.mellenia.mirbox.common.recyclerview.PageManager;
import com.mellenia.mirbox.common.recyclerview.PageManagerBase;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.DefaultHeadImgListResponse;
import com.mellenia.mirbox.model.me.Avatar;
import com.mellenia.mirbox.model.me.Avatarlist;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SelectHeadImg extends PageWrapper {

    public void dismiss() {
        page.setTitle("dissmiss");
    }

    public ItemBinding<ItemHeadImg> itemBinding;
    public ObservableList<ItemHeadImg> items = new ObservableArrayList<>();

    /**
     * Shows dialog 1122 with the tapped item's head image as its argument; every item built in
     * this class gets this same callback instance.
     */
    public ICallback<ItemHeadImg> itemClickCallback = (ItemHeadImg item) -> {
        page.showDialog(1122, item.getHeadImg(), null);
    };

    public SelectHeadImg() {
        // Each row binds its item to variable id 64 of item_select_head_img_list, and this wrapper
        // is bound as extra variable 141 so the row layout can reach it.
        itemBinding = ItemBinding.<ItemHeadImg>of(64, R.layout.item_select_head_img_list).bindExtra(141, this);
    }

    @Bindable
    public ObservableList<ItemHeadImg> getItems() {
        return items;
    }

    @Bindable
    public ItemBinding<ItemHeadImg> getItemBinding() {
        return itemBinding;
    }

    @Override
    public void onPageSet() {
        // The list is applied only when resultCode is "0"; on any other code the current list is
        // left as it is, after super.handleResultCode has run.
        ZZSServerApi.getSystemAvatarList(page.getLoginInfo(), new AbstractReqCallback<Avatarlist>(true, true) {
            @Override
            public void handleResultCode(String resultCode, String resultMsg, Avatarlist response) {
                super.handleResultCode(resultCode, resultMsg, response);
                if (resultCode.equals("0")) {
                    ObservableList<ItemHeadImg> avatarsItems = new ObservableArrayList<>();
                    // A batch of 20 or more counts as full, so more may follow: 20 avatars give
                    // true, 7 give false.
                    hasMore = response.getAvatarList().size() >= 20;
                    for (Avatar avatar : response.getAvatarList()) {
                        DefaultHeadImgListResponse.DefaultHeadImg defaultHeadImg = new DefaultHeadImgListResponse.DefaultHeadImg();
                        defaultHeadImg.mark = avatar.avatarId;
                        defaultHeadImg.original = avatar.getOriginalUrl();
                        defaultHeadImg.small = avatar.getSmallUrl();
                        ItemHeadImg headImg = new ItemHeadImg(defaultHeadImg, itemClickCallback);
                        avatarsItems.add(headImg);
                    }
                    // The new list replaces the old one rather than being merged, so it must go
                    // through setItems for bound views to notice the swap.
                    setItems(avatarsItems);
                }
            }
        });
    }

    /**
     * Swaps the list reference and then notifies binding id 52, so views re-read getItems; later
     * changes to the previous list object are no longer shown.
     */
    public void setItems(ObservableList<ItemHeadImg> items) {
        this.items = items;
        notifyPropertyChanged(52);
    }

    /**
     * pageNumber counts the loads since the last refresh and goes back to 0 on refresh.
     */
    public int pageNumber = 0;
    public boolean hasMore = true;

    /**
     * A refresh resets hasMore and pageNumber before anything else. When hasMore is false the
     * callback gets an empty list at once and no request is sent. Example: refresh, pageNumber
     * goes to 1 and 20 avatars come back (hasMore true); the next load sets pageNumber to 2 and 5
     * come back (hasMore false); a third load returns empty without a request.
     */
    private PageManager.PageLoadListener<DefaultHeadImgListResponse> pageLoadListener = new PageManager.PageLoadListener<DefaultHeadImgListResponse>() {
        @Override
        public void loadPage(boolean refresh, int flag, String parameter, PageManagerBase.PageLoadCallback callback) {
            if (refresh) {
                hasMore = true;
                pageNumber = 0;
            }
            if (!hasMore) {
                callback.onLoaded(new ObservableArrayList<>(), null);
                return;
            }
            pageNumber++;
            ZZSServerApi.getSystemAvatarList(page.getLoginInfo(), new AbstractReqCallback<Avatarlist>(true, true) {
                @Override
                public void handleResultCode(String resultCode, String resultMsg, Avatarlist response) {
                    super.handleResultCode(resultCode, resultMsg, response);
                    if (resultCode.equals("0")) {
                        ObservableList<ItemHeadImg> avatarsItems = new ObservableArrayList<>();
                        hasMore = response.getAvatarList().size() >= 20;
                        for (Avatar avatar : response.getAvatarList()) {
                            DefaultHeadImgListResponse.DefaultHeadImg defaultHeadImg = new DefaultHeadImgListResponse.DefaultHeadImg();
                            defaultHeadImg.mark = avatar.avatarId;
                            defaultHeadImg.original = avatar.getOriginalUrl();
                            defaultHeadImg.small = avatar.getSmallUrl();
                            ItemHeadImg headImg = new ItemHeadImg(defaultHeadImg, itemClickCallback);
                            avatarsItems.add(headImg);
                        }
                        // onLoaded is reached only for resultCode "0"; on other codes this handler
                        // does not call the callback.
                        callback.onLoaded(avatarsItems, null);
                    }
                }
            });
        }
    };
}
