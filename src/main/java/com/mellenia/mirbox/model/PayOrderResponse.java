/*
 * Wraps a PayInfo in return_pay; PayInfo carries order details such as price, quantity and
 * payAmount, each stored as a String.
 */
package com.mellenia.mirbox.model;

public class PayOrderResponse {

    public PayInfo return_pay;
    /**
     * Static nested class, so it can be created without a PayOrderResponse instance.
     */
    public static class PayInfo{

        public String orderType;
        public String userIdDest;
        public String price;
        public String subject;
        public String quantity;
        public String itemDetail;
        public String itemType;
        public String clientPayInfo;
        public String orderId;
        public String payAmount;

        public String itemId;
    }

}
