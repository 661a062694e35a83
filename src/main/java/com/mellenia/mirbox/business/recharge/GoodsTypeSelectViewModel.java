/*
 * Backs a goods type picker. setGoodsTypeList supplies the entries and notifies bindings,
 * onPageSet registers the page with ResultDispatcher, and selectGoodsType checks the chosen type
 * and sends it under "dismiss". No entry is preselected when the page is set.
 */
package com.mellenia.mirbox.business.recharge;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.model.GamePayInfoResponse;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class GoodsTypeSelectViewModel extends PageWrapper {

    public ObservableArrayList<GamePayInfoResponse.GoodsTypeInfo> goodsTypeList = new ObservableArrayList<>();

    /**
     * Rows use the goods type layout under variable id 64 and receive this view model as extra
     * variable 141.
     */
    public final OnItemBind<GamePayInfoResponse.GoodsTypeInfo> goodsTypeItemBinding = (itemBinding, position, item) -> {
        itemBinding.set(64, R.layout.item_goodstype_choose);
        itemBinding.bindExtra(141, this);
    };

    public GamePayInfoResponse.GoodsTypeInfo selectedGoodsType;

    @Override
    public void onPageSet() {
        ResultDispatcher.register(page);
    }

    @Bindable
    public ObservableArrayList<GamePayInfoResponse.GoodsTypeInfo> getGoodsTypeList() {
        return goodsTypeList;
    }

    public void setGoodsTypeList(ObservableArrayList<GamePayInfoResponse.GoodsTypeInfo> goodsTypeList) {
        this.goodsTypeList = goodsTypeList;
        // Notifies bound views through property id 46 that the list was replaced.
        notifyPropertyChanged(46);
    }

    public GamePayInfoResponse.GoodsTypeInfo getSelectedGoodsType() {
        return selectedGoodsType;
    }

    // 选择商品类型后发出通知
    public void selectGoodsType(String goodsTypeCode) {
        if (goodsTypeCode == null) return;
        for (GamePayInfoResponse.GoodsTypeInfo info : goodsTypeList) {
            if (goodsTypeCode.equals(info.goodsTypeCode)) {
                info.setChecked(true);
                selectedGoodsType = info;
                ResultDispatcher.dispatch("dismiss", info, null);
            } else {
                info.setChecked(false);
            }
        }
    }
}
