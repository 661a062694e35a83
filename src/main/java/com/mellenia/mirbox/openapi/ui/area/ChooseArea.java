/*
 * Backs the area-selection page as a data-binding model: it holds an observable list of AreaFunc
 * rows, the item binding that renders them, and the init response handed in by its fragment. When
 * the page is set, a missing init response is reported as an auth error and no loading is
 * attempted.
 */
package com.mellenia.mirbox.openapi.ui.area;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.callback.ICallback;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.openapi.ui.AuthPagerWrapper;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 选择区服
 *
 */
public class ChooseArea extends AuthPagerWrapper {

    /**
     * An ObservableArrayList notifies its listeners on each add or remove, so a bound adapter
     * updates without manual refresh calls.
     */
    public ObservableArrayList<AreaFunc> areas = new ObservableArrayList<>();

    public ItemBinding<AreaFunc> areaBinding;

    @Bindable
    public ItemBinding<AreaFunc> getAreaBinding() {
        return areaBinding;
    }

    public GameAuthInitResponse initResponse;


    private final ICallback<AreaFunc> itemCallback = new ICallback<AreaFunc>() {
        @Override
        public void callback(AreaFunc func) {
        }
    };

    /**
     * Each row uses the tool-list item layout and also receives this object as an extra variable,
     * so row layouts can reach the page model.
     */
    public ChooseArea(GameAuthInitResponse initResponse) {
        //绑定工具列表内容
        areaBinding = ItemBinding.<AreaFunc>of(64, R.layout.item_choose_account_tool_list).bindExtra(141, this);
        this.initResponse = initResponse;
    }

    @Override
    public void onPageSet() {

        if (initResponse == null) {
            notifyAuthError("数据传输错误");
            return;
        }

        loadAreas();

    }

    public final void loadAreas() {
    }
}
