/*
 * Fetches one game's order list from the server one page at a time, grouped by month, and loads
 * the detail of a single order. reloadFirstPage runs from onPageSet and replaces monthList with
 * the first page. loadMore asks for the next page and merges it into the months already shown.
 * Both paths use countOrders to set hasMore, and both mark the last order of a short page as the
 * end item. pageIndex, hasMore and monthList are shared by these paths. A click on an order goes
 * through loadOrderInfo, which stores the detail and then signals the page with orderDetailRoute
 * through setTitle.
 */
package com.mellenia.mirbox.business.pay;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.util.ButtonFastUtils;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.mir.mirpay.PayOrdeFragment;
import com.mellenia.mirbox.model.GamePayOrderListResponse;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PayOrdeFragmentViewModel extends PageWrapper {
    public String gameId;
    public String gameAccountId; // String型, 游戏账号
    /**
     * No setter exists for beginTime here, so it stays null unless assigned directly, and it is
     * passed to queryOrderList as is.
     */
    public String beginTime = null;

    public int orderType = 0; //订单类型 [0:全部 1:收入 2:支出]
    public int pageIndex = 1; //页码 int型，如1
    public int pageSize = 15; //分页大小 int型
    public String gameName = ""; //游戏名 String型
    public String keyword = ""; //关键字 String型

    /**
     * Gates loadMore. A full page sets it to true and a short page sets it to false.
     */
    public Boolean hasMore = true;
    public String endTime;
    /**
     * Sent to the page through setTitle once an order's detail has been stored.
     */
    public static String orderDetailRoute = "go_order_detail";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    @Bindable
    public ItemBinding<GamePayOrderListResponse.GamePayOrdeList> getOrderItemBinding() {
        return orderItemBinding;
    }

    @Bindable
    public ItemBinding<GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse> getOrderInfoItemBinding() {
        return orderInfoItemBinding;
    }

    /**
     * pageIndex goes back to 1 before the request. On success the response's month list replaces
     * monthList instead of being merged. A non-success code, a null body or a null list leaves
     * monthList and hasMore as they were.
     */
    public void reloadFirstPage() {
        pageIndex = 1; //纠正page值
        ZZSServerApi.queryOrderList(page.getLoginInfo(), gameId, gameAccountId, orderType, beginTime, endTime,
                pageIndex, pageSize, new AbstractReqCallback<GamePayOrderListResponse>() {
                    @Override
                    public void handleResultCode(String result, String resultMsg, GamePayOrderListResponse gamePayOrderListResponse) {
                        super.handleResultCode(result, resultMsg, gamePayOrderListResponse);
                        // Either "0" or "success" counts as success.
                        if (!result.equals("0") && !result.equals("success")) {
                            return;
                        }
                        if (gamePayOrderListResponse == null || gamePayOrderListResponse.orderList == null) {
                            return;
                        }
                        //设置数据
                        if (countOrders(gamePayOrderListResponse.orderList) < pageSize) {
                            //获取的数据，订单数小于pageSize，表示没有更多数据了
                            setHasMore(false);
                            markLastItemEnd(gamePayOrderListResponse.orderList);
                        } else {
                            setHasMore(true);
                        }
                        setMonthList(gamePayOrderListResponse.orderList);
                    }
                });
    }


    @Bindable
    public GamePayOrderListResponse.GamePayOrderInfoResponse getOrderInfo() {
        return orderInfo;
    }

    @Bindable
    public ObservableArrayList<GamePayOrderListResponse.GamePayOrdeList> getMonthList() {
        return monthList;
    }


    public String getKeyword() {
        return keyword;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
        notifyPropertyChanged(51);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Both item bindings pass this view model as an extra, so the item layouts can reach it.
     */
    public ItemBinding<GamePayOrderListResponse.GamePayOrdeList> orderItemBinding = ItemBinding.<GamePayOrderListResponse.GamePayOrdeList>of(64, R.layout.item_pay_order_list).bindExtra(141, this);
    public ObservableArrayList<GamePayOrderListResponse.GamePayOrdeList> monthList = new ObservableArrayList<>();// 查询的月份数据
    public ItemBinding<GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse> orderInfoItemBinding = ItemBinding.<GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse>of(64, R.layout.item_pay_order_list2).bindExtra(141, this);
    /**
     * Starts as an empty object, so bindings read a non-null value before any detail has loaded.
     */
    public GamePayOrderListResponse.GamePayOrderInfoResponse orderInfo = new GamePayOrderListResponse.GamePayOrderInfoResponse();


    /**
     * The pageIndex stored here is reset to 1 when onPageSet triggers reloadFirstPage.
     */
    public PayOrdeFragmentViewModel(String gameId, String endTime, int orderType, int pageIndex) {
        this.gameId = gameId;
        this.orderType = orderType;
        this.endTime = endTime;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onPageSet() {
        reloadFirstPage();
    }

    /**
     * Swaps the reference, so the list passed in becomes monthList itself, without a copy.
     */
    public void setMonthList(ObservableArrayList<GamePayOrderListResponse.GamePayOrdeList> gamePayOrderListS) {
        monthList = gamePayOrderListS;
        notifyPropertyChanged(90);
    }

    public void setOrderInfo(GamePayOrderListResponse.GamePayOrderInfoResponse orderInfo) {
        this.orderInfo = orderInfo;
        notifyPropertyChanged(89);
    }

    /**
     * On success with a non-null body, setOrderInfo runs before setTitle, so the page already has
     * the new detail when it is signalled. A failure code or a null body changes nothing.
     */
    public void loadOrderInfo(String orderId) {
        ZZSServerApi.getOrderInfo(page.getLoginInfo(), orderId, new AbstractReqCallback<GamePayOrderListResponse.GamePayOrderInfoResponse>() {
            @Override
            public void handleResultCode(String result, String resultMsg, GamePayOrderListResponse.GamePayOrderInfoResponse gamePayOrderInfoResponse) {
                super.handleResultCode(result, resultMsg, gamePayOrderInfoResponse);
                if (!result.equals("0") && !result.equals("success")) {
                    return;
                }
                if (gamePayOrderInfoResponse == null) {
                    //无数据
                } else {
                    setOrderInfo(gamePayOrderInfoResponse);
                    page.setTitle(orderDetailRoute);
                }
            }
        });
    }

    /**
     * Sets endItmeInfo on the last order of the last month group. For groups of 3 and 2 orders, it
     * flags the 2nd order of the second group. An empty list, or a last group with no orders,
     * returns without changing anything.
     */
    public void markLastItemEnd(ObservableArrayList<GamePayOrderListResponse.GamePayOrdeList> data) {
        if (data.size() < 1) {
            return;
        }
        if (data.get(data.size() - 1).orderList.size() <= 0) {
            return;
        }
        data.get(data.size() - 1).orderList.get(data.get(data.size() - 1).orderList.size() - 1).endItmeInfo = true;
    }

    /**
     * Rapid repeat taps are dropped before any request is made.
     */
    public void onOrderClick(String orderId) {
        if (ButtonFastUtils.isFastClick()) {
            return;
        }

        loadOrderInfo(orderId);
    }

    /**
     * When hasMore is false, nothing is requested and callBack is never invoked.
     */
    public void loadMore(PayOrdeFragment.PullCallBack callBack) {
        if (hasMore) { //判断是否还要拉取更多的数据
            // Advanced before the request. A non-success code or a null body steps pageIndex
            // back and ends the pull through callBack.
            pageIndex++;
            ZZSServerApi.queryOrderList(page.getLoginInfo(),
                    gameId, gameAccountId, orderType, beginTime, endTime,
                    pageIndex, pageSize, new AbstractReqCallback<GamePayOrderListResponse>() {
                        @Override
                        public void handleResultCode(String result, String resultMsg, GamePayOrderListResponse gamePayOrderListResponse) {
                            super.handleResultCode(result, resultMsg, gamePayOrderListResponse);
                            if (!result.equals("0") && !result.equals("success")) {
                                pageIndex--;
                                callBack.onPullResult(hasMore);
                                return;
                            }
                            if (gamePayOrderListResponse == null || gamePayOrderListResponse.orderList == null) {
                                pageIndex--;
                                callBack.onPullResult(hasMore);
                                return;
                            }
                            //设置数据
                            if (countOrders(gamePayOrderListResponse.orderList) < pageSize) {
                                // pageIndex returns to its value from before this pull. hasMore
                                // set to false then blocks any further pulls.
                                pageIndex--;
                                setHasMore(false);
                                markLastItemEnd(gamePayOrderListResponse.orderList);
                                // callBack learns the outcome before the new page is merged into
                                // monthList.
                                callBack.onPullResult(false);
                            } else {
                                setHasMore(true);
                                callBack.onPullResult(true);
                            }

                            // The merged result is copied into a fresh list and set, so
                            // monthList's reference changes on every successful pull.
                            ObservableArrayList<GamePayOrderListResponse.GamePayOrdeList> orderList = new ObservableArrayList<>();
                            orderList.addAll(mergeMonthLists(getMonthList(), gamePayOrderListResponse.orderList));
                            setMonthList(orderList);
                        }
                    });
        }
    }

    /**
     * Joins two month-grouped lists and changes both arguments. If the last month of monthList
     * equals the first month of addLists, that group's orders are appended to the existing group
     * and the group is removed from addLists, then the remaining groups follow. For example,
     * existing [A(3), B(2)] plus new [B(4), C(1)] gives [A(3), B(6), C(1)]. An empty addLists
     * returns monthList, and an empty monthList returns addLists itself.
     */
    public ObservableArrayList<GamePayOrderListResponse.GamePayOrdeList> mergeMonthLists(ObservableArrayList<GamePayOrderListResponse.GamePayOrdeList> monthList,
                                                                                  ObservableArrayList<GamePayOrderListResponse.GamePayOrdeList> addLists) {
        if (addLists.size() <= 0) {
            return monthList;
        }
        if (monthList.size() <= 0) {
            return addLists;
        } else {
            if (monthList.get(monthList.size() - 1).month.equals(addLists.get(0).month)) {
                monthList.get(monthList.size() - 1).orderList.addAll(addLists.get(0).orderList);
                addLists.remove(0);
            }
        }
        monthList.addAll(addLists);
        return monthList;
    }

    /**
     * Sums the order counts of all month groups, so an empty list gives 0.
     */
    public int countOrders(ObservableArrayList<GamePayOrderListResponse.GamePayOrdeList> gamePayOrderListS) {
        int num = 0;
        for (GamePayOrderListResponse.GamePayOrdeList gamePayOrderList : gamePayOrderListS) {
            num += gamePayOrderList.orderList.size();
        }
        return num;
    }

}
