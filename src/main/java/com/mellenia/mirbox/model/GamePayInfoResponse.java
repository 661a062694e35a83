/*
 * Holds game top-up setup: game info, a selectable area list, and goods types that each hold
 * selectable goods. Areas, goods types and goods extend BaseObservable. Each setChecked stores the
 * flag and then notifies bound views through notifyPropertyChanged, so writing the public checked
 * field directly skips that update. Areas also implement Parcelable, writing and reading the id
 * and then the name in the same order.
 */
package com.mellenia.mirbox.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import java.util.List;

/**
 * 游戏充值基本信息
 */
public class GamePayInfoResponse {
    public GameInfo gameInfo;
    public List<AreaInfo> areaList; //辖区信息
    public List<GoodsTypeInfo> goodsTypeList;// 商品类型信息

    @Override
    public String toString() {
        return "GamePayInfoResponse{" +
                "gameInfo=" + gameInfo +
                ", areaList=" + areaList +
                ", goodsTypeList=" + goodsTypeList +
                '}';
    }

    /**
     * Plain holder of name, id, icon and corner-mark URLs; it is not observable, so changes are
     * not pushed to views.
     */
    public static class GameInfo {
        public String gameName;//		string	游戏名称
        public String gameId;//		string	游戏id
        public String gameIconUrl;//	string	游戏图标url
        public String gameCornerMarkUrl;//角标url

        @Override
        public String toString() {
            return "GameInfo{" +
                    "gameName='" + gameName + '\'' +
                    ", gameId='" + gameId + '\'' +
                    ", gameIconUrl='" + gameIconUrl + '\'' +
                    ", gameCornerMarkUrl='" + gameCornerMarkUrl + '\'' +
                    '}';
        }
    }

    public static class AreaInfo extends BaseObservable implements Parcelable {
        @Override
        public String toString() {
            return "AreaInfo{" +
                    "areaId='" + areaId + '\'' +
                    ", areaName='" + areaName + '\'' +
                    '}';
        }

        public String areaId;
        public String areaName;
        /**
         * Not written to the parcel, so an area rebuilt from a parcel always starts unchecked.
         */
        public boolean checked;

        /**
         * Reads the fields in the order writeToParcel writes them; reordering either side swaps id
         * and name.
         */
        public AreaInfo(Parcel in) {
            areaId = in.readString();
            areaName = in.readString();
        }

        /**
         * Leaves every field at its default.
         */
        public AreaInfo() {
        }

        /**
         * Parcelable factory the platform uses to rebuild areas from a parcel and to size arrays.
         */
        public static final Creator<AreaInfo> CREATOR = new Creator<AreaInfo>() {
            @Override
            public AreaInfo createFromParcel(Parcel in) {
                return new AreaInfo(in);
            }

            @Override
            public AreaInfo[] newArray(int size) {
                return new AreaInfo[size];
            }
        };

        @Bindable
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
            // Uses the same numeric id as each setChecked shown in these pay models.
            notifyPropertyChanged(17);
        }

        /**
         * Returns 0 because no special objects, such as file descriptors, go into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(areaId);
            parcel.writeString(areaName);
        }
    }

    public static class GoodsTypeInfo extends BaseObservable {
        public String goodsTypeCode;
        public String goodsTypeName;
        public int receiverType;/*1-自己	2-全服*/
        public boolean checked;
        /**
         * Observable list, so adding or removing goods notifies list observers; it is null if
         * never assigned.
         */
        public ObservableArrayList<Goods> goodsList;

        @Override
        public String toString() {
            return "AreaInfo{" +
                    "goodsTypeCode='" + goodsTypeCode + '\'' +
                    ", goodsTypeName='" + goodsTypeName + '\'' +
                    ", receiverType=" + receiverType +
                    ", goodsList=" + goodsList +
                    '}';
        }

        @Bindable
        public boolean isChecked() {
            return checked;
        }

        /**
         * Selecting a type does not touch its goods' checked flags; each item needs its own
         * setChecked.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
            notifyPropertyChanged(17);
        }

        /**
         * One buyable item with a code, a name and price text, plus its own checked state.
         */
        public static class Goods extends BaseObservable {
            public String goodsCode;
            public String goodsName;
            public String goodsPrice;
            public boolean checked;

            @Override
            public String toString() {
                return "Goods{" +
                        "goodsCode='" + goodsCode + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", goodsPrice='" + goodsPrice + '\'' +
                        ", checked=" + checked +
                        '}';
            }

            @Bindable
            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
                notifyPropertyChanged(17);
            }
        }
    }
}
