/*
 * Holds a top-up order history. orderList groups orders by month, each group holding observable
 * order records, with totalCount alongside. Gson's SerializedName maps the JSON keys orderList,
 * totalCount, monthTime and orderDetailList onto fields, so the Java field month can differ from
 * its key. Two nested classes share the name GamePayOrderInfoResponse; inside GamePayOrdeList the
 * name resolves to its own nested one.
 */
package com.mellenia.mirbox.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏充值历史订单
 */
public class GamePayOrderListResponse {
    /**
     * Observable list of month groups, so list observers see inserts and removals.
     */
    @SerializedName("orderList")
    public ObservableArrayList<GamePayOrdeList> orderList;
    /**
     * Total order count sent with the list; it is not derived from orderList's size here.
     */
    @SerializedName("totalCount")
    public int totalCount;
    /**
     * A single month group, separate from orderList; toString prints this field rather than the
     * list.
     */
    public GamePayOrdeList orderListResponse;

    /**
     * Prints orderListResponse and totalCount; orderList itself is not printed.
     */
    @Override
    public String toString() {
        return "GamePayOrderListResponse{" +
                "orderListResponse=" + orderListResponse +
                ", totalCount=" + totalCount +
                '}';
    }

    /**
     * Top-level order record, not the one GamePayOrdeList holds. It carries goodsCode, which the
     * nested copy lacks, and has no endItmeInfo.
     */
    public static class GamePayOrderInfoResponse {
        public String orderId;
        public String createTime;
        public int category;
        public String categoryDesc;
        public String orderSubject;
        public String goodsCode;
        public String goodsName;
        public String acccount;
        public String phone;

        public String gameAccount;
        public String gameAccountId;
        public String gameAccountDesc;

        public String gameId;
        public String gameName;
        public String gameIconUrl;
        public String roleId;
        public String roleName;
        public String areaId;
        public String areaName;
        public String accountId;
        /**
         * Number, so callers pick the numeric form with intValue, doubleValue and the like.
         */
        public Number payValue;
        public int payResult;
        public String payTime;
        public String payResultDesc;
        public String payTypeCode;
        public String payTypeName;

        /**
         * Carried as an opaque string; this class does not parse it.
         */
        public String confirmExtend;

        /**
         * Prints each field except gameAccountId, areaId, areaName and accountId, so logs of this
         * record omit those.
         */
        @Override
        public String toString() {
            return "GamePayOrderInfoResponse{" +
                    "orderId='" + orderId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", category=" + category +
                    ", categoryDesc='" + categoryDesc + '\'' +
                    ", orderSubject='" + orderSubject + '\'' +
                    ", goodsCode='" + goodsCode + '\'' +
                    ", goodsName='" + goodsName + '\'' +
                    ", acccount='" + acccount + '\'' +
                    ", phone='" + phone + '\'' +
                    ", gameAccount='" + gameAccount + '\'' +
                    ", gameAccountDesc='" + gameAccountDesc + '\'' +
                    ", gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", gameIconUrl='" + gameIconUrl + '\'' +
                    ", roleId='" + roleId + '\'' +
                    ", roleName='" + roleName + '\'' +
                    ", payValue=" + payValue +
                    ", payResult=" + payResult +
                    ", payTime='" + payTime + '\'' +
                    ", payResultDesc='" + payResultDesc + '\'' +
                    ", payTypeCode='" + payTypeCode + '\'' +
                    ", payTypeName='" + payTypeName + '\'' +
                    ", confirmExtend='" + confirmExtend + '\'' +
                    '}';
        }
    }

    /**
     * One month's group: a month label and the orders listed under it.
     */
    public static class GamePayOrdeList extends BaseObservable {
        /**
         * The JSON key monthTime fills this field named month.
         */
        @SerializedName("monthTime")
        public String month;
        /**
         * The element type resolves to GamePayOrdeList.GamePayOrderInfoResponse, the nearest
         * declaration, not the outer GamePayOrderListResponse.GamePayOrderInfoResponse.
         */
        @SerializedName("orderDetailList")
        public ObservableArrayList<GamePayOrderInfoResponse> orderList;

        /**
         * Prints both fields; the order list prints through each record's own toString.
         */
        @Override
        public String toString() {
            return "GamePayOrdeList{" +
                    "month='" + month + '\'' +
                    ", orderList=" + orderList +
                    '}';
        }

        /**
         * Observable copy of the order record and the type held in each month's orderList. Code
         * outside this group that refers to it must qualify it through GamePayOrdeList so it does
         * not pick the top-level class of the same name.
         */
        public static class GamePayOrderInfoResponse extends BaseObservable {
            /**
             * 订单Id
             */
            public String orderId;
            /**
             * 订单提交时间
             */
            public String createTime;
            /**
             * 规则积分类型，1：余额充值，2：金币购买
             */
            public int category;
            /**
             * 积分类型信息
             */
            public String categoryDesc;

            /**
             * 商品标题
             */
            public String orderSubject;
            public String goodsName;
            public String acccount;
            public String accountId;
            public String phone;

            public String gameAccount;
            public String gameAccountId;// 游戏账号id
            public String gameAccountDesc;

            public String gameId;
            public String gameName;
            public String gameIconUrl;
            public String roleId;
            public String roleName;
            public String areaId;
            public String areaName;
            /**
             * Held as Number, so formatting it for display needs an explicit conversion.
             */
            public Number payValue;
            public int payResult;
            /**
             * 支付时间
             */
            public String payTime;
            public String payResultDesc;//支付结果描述
            public String payTypeCode;
            public String payTypeName;

            public String confirmExtend;//支付确认阶段获取支付校验需要额外携带的串：
            /**
             * Boxed Boolean that starts as false; it is left out of toString.
             */
            public Boolean endItmeInfo=false;

            /**
             * Prints every field except accountId, gameAccountId, areaId, areaName and
             * endItmeInfo.
             */
            @Override
            public String toString() {
                return "GamePayOrderInfoResponse{" +
                        "orderId='" + orderId + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", category=" + category +
                        ", categoryDesc='" + categoryDesc + '\'' +
                        ", orderSubject='" + orderSubject + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", acccount='" + acccount + '\'' +
                        ", phone='" + phone + '\'' +
                        ", gameAccount='" + gameAccount + '\'' +
                        ", gameAccountDesc='" + gameAccountDesc + '\'' +
                        ", gameId='" + gameId + '\'' +
                        ", gameName='" + gameName + '\'' +
                        ", gameIconUrl='" + gameIconUrl + '\'' +
                        ", roleId='" + roleId + '\'' +
                        ", roleName='" + roleName + '\'' +
                        ", payValue=" + payValue +
                        ", payResult=" + payResult +
                        ", payTime='" + payTime + '\'' +
                        ", payResultDesc='" + payResultDesc + '\'' +
                        ", payTypeCode='" + payTypeCode + '\'' +
                        ", payTypeName='" + payTypeName + '\'' +
                        ", confirmExtend='" + confirmExtend + '\'' +
                        '}';
            }
        }
    }
}
