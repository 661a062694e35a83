/*
 * Backs a payment type picker that can hide sold-out entries. setPayTypeList stores one list as
 * both the shown list and the full list. onPageSet then registers the page, turns hiding on when
 * any entry has soled 0, and aligns the checks with the first checked entry. If hiding is on, it
 * also swaps the shown list for a new one holding only entries with soled 1. refreshList turns
 * hiding off and copies the full list back, and selectPayType or confirmSelection sends the pick
 * under "dismiss".
 */
package com.mellenia.mirbox.business.recharge;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.model.GamePayOrderResponse;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class PayTypeViewModel extends PageWrapper {


    public ObservableArrayList<GamePayOrderResponse.PayTypeInfo> payTypeList = new ObservableArrayList<>();
    /**
     * Holds the full list once setPayTypeList runs. refreshList copies from it after onPageSet has
     * replaced payTypeList with the filtered list.
     */
    public ObservableArrayList<GamePayOrderResponse.PayTypeInfo> filteredPayTypeList = new ObservableArrayList<>();

    /**
     * Rows use the pay type layout under variable id 64 and receive this view model as extra
     * variable 141.
     */
    public final OnItemBind<GamePayOrderResponse.PayTypeInfo> payTypeItemBinding = (itemBinding, position, item) -> {
        itemBinding.set(64, R.layout.item_pay_type_view);
        itemBinding.bindExtra(141, this);
    };

    public GamePayOrderResponse.PayTypeInfo selectedPayType;

    public boolean hideSoldOut = false;

    @Override
    public void onPageSet() {
        ResultDispatcher.register(page);

        // 需不需要隐藏售罄列表 并且更新数据源
        if (payTypeList != null && payTypeList.size() > 0) {
            for (GamePayOrderResponse.PayTypeInfo info : payTypeList) {
                if (info.soled == 0) {
                    setHideSoldOut(true);
                    break;
                }
            }
            // The selection is synced on the unfiltered list, before sold-out entries are dropped
            // below, so every entry other than the first checked one ends up unchecked.
            for (GamePayOrderResponse.PayTypeInfo info : payTypeList) {
                if (info.checked) {
                    selectedPayType = info;
                    syncSelection(selectedPayType.payTypeName);
                    break;
                }
            }
        }
        if (payTypeList != null && payTypeList.size() > 0 && hideSoldOut) {
            ObservableArrayList<GamePayOrderResponse.PayTypeInfo> filteredList = new ObservableArrayList<>();
            for (GamePayOrderResponse.PayTypeInfo info : payTypeList) {
                // Only soled 1 is kept, so any other value, not just 0, is dropped; for example,
                // soled values 1, 0, 1 keep the first and third entries.
                if (info.soled == 1) {
                    filteredList.add(info);
                }
            }
            // Assigning a new list leaves filteredPayTypeList pointing at the full list, which
            // lets refreshList restore it later.
            payTypeList = filteredList;
        }
    }

    @Bindable
    public ObservableList<GamePayOrderResponse.PayTypeInfo> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(ObservableArrayList<GamePayOrderResponse.PayTypeInfo> payTypeList) {
        this.payTypeList = payTypeList;
        // Both fields point to one list here, so refreshList skips its copy until onPageSet swaps
        // payTypeList.
        this.filteredPayTypeList = payTypeList;
        notifyPropertyChanged(136);
    }

    public GamePayOrderResponse.PayTypeInfo getSelectedPayType() {
        return selectedPayType;
    }

    // 确定按钮
    public void confirmSelection() {
        // Sends the first checked entry of the shown list, or null if none is checked. The local
        // variable shadows the field, so selectedPayType is not updated here.
        GamePayOrderResponse.PayTypeInfo selectedPayType = null;
        for (GamePayOrderResponse.PayTypeInfo payType : payTypeList) {
            if (payType.checked) {
                selectedPayType = payType;
                break;
            }
        }
        ResultDispatcher.dispatch("dismiss", selectedPayType, null);
    }

    /**
     * Checks, stores and dispatches the entry whose name matches and unchecks the rest. Matching
     * is by payTypeName, so two entries sharing a name would both be checked and both sent.
     */
    public void selectPayType(String payTypeName) {
        if (payTypeName == null) return;
        for (GamePayOrderResponse.PayTypeInfo payType : payTypeList) {
            if (payTypeName.equals(payType.payTypeName)) {
                payType.setChecked(true);
                selectedPayType = payType;
                ResultDispatcher.dispatch("dismiss", selectedPayType, null);
            } else {
                payType.setChecked(false);
            }
        }
    }

    @Bindable
    public boolean isHideSoldOut() {
        return hideSoldOut;
    }

    public void setHideSoldOut(boolean hideSoldOut) {
        this.hideSoldOut = hideSoldOut;
        // Notifies bound views through property id 50.
        notifyPropertyChanged(50);
    }

    /**
     * Runs the same check-and-uncheck pass as selectPayType but without dispatching, which aligns
     * the checks with one chosen name.
     */
    public void syncSelection(String payTypeName) {
        if (payTypeName == null) return;
        for (GamePayOrderResponse.PayTypeInfo payType : payTypeList) {
            if (payTypeName.equals(payType.payTypeName)) {
                payType.setChecked(true);
                selectedPayType = payType;
            } else {
                payType.setChecked(false);
            }
        }
    }

    /**
     * Restores hidden entries by refilling the shown list with every entry of the full list, in
     * the full list's order.
     */
    public void refreshList() {
        setHideSoldOut(false);
        // When onPageSet has replaced the shown list, that list is emptied and refilled in place;
        // for example, a full list A, B, C filtered to A, C becomes A, B, C again. When both
        // fields are the same list, clearing first would also empty the source, so the copy is
        // skipped.
        if (payTypeList != filteredPayTypeList) {
            payTypeList.clear();
            payTypeList.addAll(filteredPayTypeList);
        }
        // Re-syncs on the first checked entry, so that after the refill at most that one entry
        // stays checked.
        for (GamePayOrderResponse.PayTypeInfo payType : payTypeList) {
            if (payType.isChecked()) {
                syncSelection(payType.payTypeName);
                break;
            }
        }
    }
}
