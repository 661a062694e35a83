/*
 * Holds an order number and an order info object for an order detail page. onPageSet loads
 * nothing, so both stay as set through their setters, and dismiss passes the literal "DISMISS" to
 * page.setTitle.
 */
package com.mellenia.mirbox.business.pay;

import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.model.GamePayOrderListResponse;

public class OrderDetailViewModel extends PageWrapper {
    public String orderNo;
    public GamePayOrderListResponse.GamePayOrderInfoResponse orderInfo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void onPageSet() {

    }

    public void dismiss() {
        page.setTitle("DISMISS");
    }

    public GamePayOrderListResponse.GamePayOrderInfoResponse getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderInfo(GamePayOrderListResponse.GamePayOrderInfoResponse orderInfo) {
        this.orderInfo = orderInfo;
    }
}
