/*
 * Drives a game top-up screen. onPageSet requests pay info, which fills the goods type list, the
 * game info and the area list, and makes the first goods type current. The user then picks an
 * account, which is loaded on demand and filtered by status, an area from the cached areaList, and
 * a role. Roles are queried only once both an account and an area are set. Goods selection is
 * single-choice within the current goods type and records the chosen code, and each setter
 * replaces a bindable field and calls notifyPropertyChanged.
 */
package com.mellenia.mirbox.business.pay;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.GamePayAreaInfo;
import com.mellenia.mirbox.model.GamePayInfoResponse;
import com.mellenia.mirbox.model.GamePayRoleInfo;
import com.mellenia.mirbox.model.GamePayRoleListResponse;
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.util.HashMap;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class GamePayViewModel extends PageWrapper {
    /**
     * Page keys passed to page.setTitle or page.navigate to switch between the screens of the
     * flow.
     */
    public String payDetailPage = "pay_detail";
    public String accountChoosePage = "account_choose";
    public String areaChoosePage = "area_choose";
    public String roleChoosePage = "role_choose";
    public String payContentPage = "pay_content";

    public ObservableArrayList<GamePayInfoResponse.AreaInfo> areaList = new ObservableArrayList<>();
    public ObservableArrayList<GamePayRoleListResponse.RoleInfo> roleList = new ObservableArrayList<>();

    /**
     * Every goods row is inflated from item_gamepay_goods and receives this view model as an extra
     * binding variable.
     */
    public final OnItemBind<GamePayInfoResponse.GoodsTypeInfo.Goods> goodsBinding = (itemBinding, position, item) -> {
        itemBinding.set(64, R.layout.item_gamepay_goods);
        itemBinding.bindExtra(141, this);
    };


    /**
     * A queryType of 0 makes loadGameInfo send "0" instead of gameId; any other value sends
     * gameId.
     */
    public int queryType;
    public String gameId;
    /**
     * Selection fields start as empty objects, so getters return non-null values before the first
     * response arrives and until a setter replaces them.
     */
    public GamePayInfoResponse.GameInfo gameInfo = new GamePayInfoResponse.GameInfo();

    public GamePayAreaInfo areaInfo = new GamePayAreaInfo();

    public GamePayRoleInfo roleInfo = new GamePayRoleInfo();
    public String selectedGoodsCode;
    public GameAcctDetailListResponse.GameAcctDetail accountDetail = new GameAcctDetailListResponse.GameAcctDetail();

    public ObservableArrayList<GameAcctDetailListResponse.GameAcctDetail> accountDetailList = new ObservableArrayList<>();

    public GamePayInfoResponse.GoodsTypeInfo goodsType = new GamePayInfoResponse.GoodsTypeInfo();

    public ObservableArrayList<GamePayInfoResponse.GoodsTypeInfo> goodsTypeList = new ObservableArrayList<>();

    public GamePayViewModel(int type, String shortGameId) {
        queryType = type;
        gameId = shortGameId;
    }

    @Bindable
    public ObservableArrayList<GameAcctDetailListResponse.GameAcctDetail> getAccountDetailList() {
        return accountDetailList;
    }

    @Bindable
    public GameAcctDetailListResponse.GameAcctDetail getAccountDetail() {
        return accountDetail;
    }

    @Bindable
    public GamePayInfoResponse.GameInfo getGameInfo() {
        return gameInfo;
    }

    @Bindable
    public GamePayAreaInfo getAreaInfo() {
        return areaInfo;
    }

    @Bindable
    public GamePayRoleInfo getRoleInfo() {
        return roleInfo;
    }

    @Bindable
    public String getSelectedGoodsCode() {
        return selectedGoodsCode;
    }

    @Bindable
    public GamePayInfoResponse.GoodsTypeInfo getGoodsType() {
        return goodsType;
    }

    @Bindable
    public ObservableArrayList<GamePayInfoResponse.GoodsTypeInfo> getGoodsTypeList() {
        return goodsTypeList;
    }

    @Override
    public void onPageSet() {
        loadGameInfo();
    }

    public void loadGameInfo() {
        // Example: with queryType 0 and gameId "g1" the request carries "0"; with queryType 2 it
        // carries "g1".
        ZZSServerApi.getPayInfo(page.getLoginInfo(), queryType == 0 ? "0" : gameId, new AbstractReqCallback<GamePayInfoResponse>() {
            @Override
            public void handleResultCode(String resultCode, String errorMsg, final GamePayInfoResponse data) {
                super.handleResultCode(resultCode, errorMsg, data);
                // Both "0" and "success" count as success. The two session codes and
                // account-parent-error close the page, and any other code gets no handling here
                // beyond the super call.
                if (resultCode.equals("0") || resultCode.equals("success")) {
                    if (data != null) {
                        // An empty or missing goods list leaves the previous types and the current
                        // type untouched, while gameInfo is replaced whenever data is present.
                        if (data.goodsTypeList != null && data.goodsTypeList.size() > 0) {
                            goodsTypeList.clear();
                            goodsTypeList.addAll(data.goodsTypeList);
                            setGoodsType(data.goodsTypeList.get(0));
                        }
                        setGameInfo(data.gameInfo);

                        if (data.areaList != null) {
                            areaList.clear();
                            areaList.addAll(data.areaList);
                        }

                    }
                } else if (resultCode.equals("-10394101") || resultCode.equals("session-error")) {
                    close();
                } else if (resultCode.equals("account-parent-error")) {
                    close();
                }
            }
        });
    }

    public void loadAccounts() {
        ZZSServerApi.getGameAccountDetails(page.getLoginInfo(), gameId, new AbstractReqCallback<GameAcctDetailListResponse>() {
            @Override
            public void handleResultCode(String resultCode, String errorMsg, final GameAcctDetailListResponse data) {
                super.handleResultCode(resultCode, errorMsg, data);
                // Only "0" is accepted here, unlike the pay-info and role requests, which also
                // accept "success".
                if (resultCode.equals("0")) {
                    if (data != null && data.getGameAccountInfoList() != null && data.getGameAccountInfoList().size() > 0) {
                        // The list is cleared and refilled in place, so if no account has status 1
                        // it ends up empty, yet the account page is still opened.
                        accountDetailList.clear();
                        // only accounts with status 1 can be selected
                        for (GameAcctDetailListResponse.GameAcctDetail detail : data.getGameAccountInfoList()) {
                            if (detail.getStatus() == 1) {
                                accountDetailList.add(detail);
                            }
                        }

                        // Passes the same list instance back, so bindings of the account list
                        // property are notified.
                        setAccountDetailList(accountDetailList);
                        page.setTitle(accountChoosePage);
                    } else {
                        ToastUtil.show("游戏账号为空");
                    }
                }
            }
        });

    }

    public void loadRoles() {
        // Reads the account and area currently selected; onSelectRole checks both before calling
        // this.
        ZZSServerApi.queryRoles(page.getLoginInfo(), gameId, accountDetail.getGameAccountId(), areaInfo.areaId, new AbstractReqCallback<GamePayRoleListResponse>() {
            @Override
            public void handleResultCode(String resultCode, String errorMsg, final GamePayRoleListResponse data) {
                super.handleResultCode(resultCode, errorMsg, data);
                if (resultCode.equals("0") || resultCode.equals("success")) {
                    // The role list is cleared before the empty check, so an empty response also
                    // empties the previously shown roles.
                    roleList.clear();
                    if (data.roleList != null && data.roleList.size() > 0) {
                        roleList.addAll(data.roleList);
                        page.navigate(roleChoosePage, roleList, null);
                    } else {
                        ToastUtil.show("游戏角色为空");
                    }
                }
            }
        });
    }


    /**
     * Logs the button event, then fetches accounts again on every tap rather than reusing
     * accountDetailList.
     */
    public void onSelectAccount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "game_pay");
        PvLog.logButtonEvent("game_pay", "game_pay_select_account", params);
        loadAccounts();
    }

    public void onSelectArea() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "game_pay");
        PvLog.logButtonEvent("game_pay", "game_pay_area", params);
        // Areas come only from the last pay-info response; before it arrives, or when it has no
        // areas, a toast is shown instead.
        if (areaList != null && areaList.size() > 0) {
            page.navigate(areaChoosePage, areaList, null);
        } else {
            ToastUtil.show("游戏区为空");
        }
    }

    public void openPayDetail() {
        page.setTitle(payDetailPage);
    }

    public void openPayContent() {
        // The goods type page opens only when there are at least two types; with zero or one type
        // the call does nothing.
        if (goodsTypeList != null && goodsTypeList.size() >= 2) {
            page.setTitle(payContentPage);
        }
    }

    public void onSelectRole() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "game_pay");
        PvLog.logButtonEvent("game_pay", "game_pay_role", params);
        // The account is checked first, then the area; each check shows its own toast and stops,
        // so roles are queried only with both ids present.
        if (StringUtil.isEmpty(accountDetail.getGameAccountId())) {
            ToastUtil.show("请选择游戏账号");
            return;
        }
        if (StringUtil.isEmpty(areaInfo.areaId)) {
            ToastUtil.show("请选择区");
            return;
        }
        loadRoles();
    }

    public void setSelectedGoodsCode(final String code) {
        this.selectedGoodsCode = code;
        notifyPropertyChanged(44);
    }

    public void setGameInfo(GamePayInfoResponse.GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        notifyPropertyChanged(39);
    }

    public void setAreaInfo(final GamePayAreaInfo data) {
        this.areaInfo = data;
        notifyPropertyChanged(41);
    }

    public void setRoleInfo(final GamePayRoleInfo data) {
        this.roleInfo = data;
        notifyPropertyChanged(42);
    }

    public void setAccountDetail(GameAcctDetailListResponse.GameAcctDetail detail) {
        this.accountDetail = detail;
        notifyPropertyChanged(36);
    }

    public void setAccountDetailList(ObservableArrayList<GameAcctDetailListResponse.GameAcctDetail> list) {
        this.accountDetailList = list;
        notifyPropertyChanged(35);
    }

    public void setGoodsType(final GamePayInfoResponse.GoodsTypeInfo type) {
        // Unchecks every goods item of the new type before it becomes current, so switching types
        // starts with nothing checked; selectedGoodsCode keeps its old value.
        for (GamePayInfoResponse.GoodsTypeInfo.Goods goods: type.goodsList) {
            goods.setChecked(false);
        }
        this.goodsType = type;
        notifyPropertyChanged(45);
    }

    /**
     * Single-choice selection over the current type. Example: goods A, B and C with code "B" leave
     * B checked, A and C unchecked, and selectedGoodsCode set to "B". An unmatched code unchecks
     * all items and leaves selectedGoodsCode as it was. code must not be null, since equals is
     * called on it.
     */
    public void selectGoods(final String code) {
        for (GamePayInfoResponse.GoodsTypeInfo.Goods goods : getGoodsType().goodsList) {
            if (code.equals(goods.goodsCode)) {
                setSelectedGoodsCode(code);
                goods.setChecked(true);
            } else {
                goods.setChecked(false);
            }
        }
    }
}
