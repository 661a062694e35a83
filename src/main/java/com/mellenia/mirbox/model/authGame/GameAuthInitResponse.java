/*
 * Carries the start state of a game auth flow (next action, flow id, phone, game accounts, game id
 * and an open mode) and can cross Android component boundaries as a Parcel. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. That order puts flowId first and
 * nextAction second, which differs from the declaration order. The account list is written with
 * writeTypedList and rebuilt through GameAccountInfo.CREATOR, so each entry follows that class's
 * own field order.
 */
package com.mellenia.mirbox.model.authGame;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameAuthInitResponse implements Parcelable {
    public static final int OPEN_MODE_EXTERNAL = 0; //外部浏览器
    public static final int OPEN_MODE_INTERNAL = 1; //内部浏览器
    public String nextAction;
    public String flowId;
    public String phone;
    public List<GameAccountInfo> gameAccountList;
    public String gameId;
    /**
     * Meant to hold OPEN_MODE_EXTERNAL or OPEN_MODE_INTERNAL; left unset it is 0, the external
     * value.
     */
    public int openMod;

    @Override
    public String toString() {
        return "GameAuthInitResponse{" +
                "nextAction='" + nextAction + '\'' +
                ", flowId='" + flowId + '\'' +
                ", phone='" + phone + '\'' +
                ", gameAccountList=" + gameAccountList +
                ", gameId='" + gameId + '\'' +
                ", openMod=" + openMod +
                '}';
    }

    public GameAuthInitResponse(Parcel in) {
        flowId = in.readString();
        nextAction = in.readString();
        phone = in.readString();
        gameAccountList = in.createTypedArrayList(GameAccountInfo.CREATOR);
        gameId = in.readString();
        openMod = in.readInt();
    }

    public static final Creator<GameAuthInitResponse> CREATOR = new Creator<GameAuthInitResponse>() {
        @Override
        public GameAuthInitResponse createFromParcel(Parcel in) {
            return new GameAuthInitResponse(in);
        }

        @Override
        public GameAuthInitResponse[] newArray(int size) {
            return new GameAuthInitResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flowId);
        dest.writeString(nextAction);
        dest.writeString(phone);
        dest.writeTypedList(gameAccountList);
        dest.writeString(gameId);
        dest.writeInt(openMod);
    }
}
