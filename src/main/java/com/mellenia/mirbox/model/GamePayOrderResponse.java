/*
 * Holds a placed order: id, token, subject, order and pay amounts, buyer and game role details, an
 * extended string, and the offered pay types with a default. Each PayTypeInfo extends
 * BaseObservable, and most of its setters notify bound views through a numeric property id after
 * storing the value.
 */
package com.mellenia.mirbox.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

/**
 * 下单返回信息
 */
public class GamePayOrderResponse {
    /**
     * 订单Id
     */
    public String orderId;
    /**
     * 订单 token
     */
    public String orderToken;
    /**
     * 订单标题
     */
    public String orderSubject;
    /**
     * 订单值
     */
    public Number orderValue;
    /**
     * 支付值
     */
    public Number payValue;

    public String goodsName;
    public String account;
    public String phone;
    public String gameAccount;
    public String gameAccountDesc;
    public String roleId;
    public String roleName;
    public String areaId;
    public String areaName;
    /**
     * 额外扩展串（包含ticket）
     */
    public String extendInfo;
    public PayTypeInfo defaultPayType;
    public List<PayTypeInfo> payTypeList;

    /**
     * Prints every field; pay types print through PayTypeInfo.toString, which covers seven of its
     * fields.
     */
    @Override
    public String toString() {
        return "GamePayOrderResponse{" +
                "orderId='" + orderId + '\'' +
                ", orderToken='" + orderToken + '\'' +
                ", orderSubject='" + orderSubject + '\'' +
                ", orderValue=" + orderValue +
                ", payValue=" + payValue +
                ", goodsName='" + goodsName + '\'' +
                ", account='" + account + '\'' +
                ", phone='" + phone + '\'' +
                ", gameAccount='" + gameAccount + '\'' +
                ", gameAccountDesc='" + gameAccountDesc + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", extendInfo='" + extendInfo + '\'' +
                ", defaultPayType=" + defaultPayType +
                ", payTypeList=" + payTypeList +
                '}';
    }

    /**
     * One pay option with a code, name, icon, sold and recommended values, a slogan, an
     * availability flag, and two flags, checked and visb.
     */
    public static class PayTypeInfo extends BaseObservable {
        public String payTypeCode;
        public String payTypeName;
        public String iconUrl;
        public int soled;
        public int recommended;
        public String slogan;
        @Bindable
        public int available;//是否可用标志位，1：可用
        /**
         * Changed through setChecked so views refresh; omitted from toString.
         */
        public boolean checked;
        /**
         * Set through setVisb, which notifies views; omitted from toString.
         */
        public boolean visb;

        @Override
        public String toString() {
            return "PayTypeInfo{" +
                    "payTypeCode='" + payTypeCode + '\'' +
                    ", payTypeName='" + payTypeName + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", soled=" + soled +
                    ", recommended=" + recommended +
                    ", slogan='" + slogan + '\'' +
                    ", available=" + available +
                    '}';
        }

        @Bindable
        public boolean isChecked() {
            return checked;
        }

        /**
         * Stores the flag, then notifies with the same id as the setChecked methods in the other
         * pay models.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
            notifyPropertyChanged(17);
        }

        @Bindable
        public String getPayTypeCode() {
            return payTypeCode;
        }

        /**
         * Only stores the value; unlike the setters below, it sends no change notice, so a bound
         * view keeps the old code until something else refreshes it.
         */
        public void setPayTypeCode(String payTypeCode) {
            this.payTypeCode = payTypeCode;
        }

        @Bindable
        public String getPayTypeName() {
            return payTypeName;
        }

        /**
         * Stores the value, then notifies. Each setter here passes its own numeric id, so a
         * mismatched id would refresh the wrong binding.
         */
        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
            notifyPropertyChanged(95);
        }

        @Bindable
        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            notifyPropertyChanged(58);
        }

        @Bindable
        public int getSoled() {
            return soled;
        }

        public void setSoled(int soled) {
            this.soled = soled;
            notifyPropertyChanged(125);
        }

        @Bindable
        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
            notifyPropertyChanged(120);
        }

        @Bindable
        public boolean isVisb() {
            return visb;
        }

        /**
         * Stores the value, then notifies with its own id, like the other notifying setters.
         */
        public void setVisb(boolean visb) {
            this.visb = visb;
            notifyPropertyChanged(143);
        }
    }
}
