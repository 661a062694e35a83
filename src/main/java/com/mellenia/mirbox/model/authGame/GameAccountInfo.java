/*
 * Holds a game account id, a nickname and a last-login flag that can pass through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.mellenia.mirbox.model.authGame;

import android.os.Parcel;
import android.os.Parcelable;

public class GameAccountInfo implements Parcelable {
    public String gameAccountId;
    public String nickname;
    public boolean lastLogin;

    public GameAccountInfo(Parcel in) {
        gameAccountId = in.readString();
        nickname = in.readString();
        // The boolean travels as an int: 1 reads back as true and any other value as false.
        lastLogin = in.readInt() == 1;
    }

    public static final Creator<GameAccountInfo> CREATOR = new Creator<GameAccountInfo>() {
        @Override
        public GameAccountInfo createFromParcel(Parcel in) {
            return new GameAccountInfo(in);
        }

        @Override
        public GameAccountInfo[] newArray(int size) {
            return new GameAccountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameAccountId);
        dest.writeString(nickname);
        dest.writeInt(lastLogin ? 1 : 0);
    }
}
