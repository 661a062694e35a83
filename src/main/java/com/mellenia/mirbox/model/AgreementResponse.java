/*
 * Holds the agreement configuration from a response: a version, a status and a list of agreements,
 * each a type code with a URL and content text. getMainAgreement picks out the type 0 agreement.
 * Agreement implements Parcelable so it can be passed through Android Intents and Bundles. Its
 * Parcel constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.mellenia.mirbox.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgreementResponse {
    public int version;
    public int status;
    public List<Agreement> agreements;

    /**
     * Scans in list order and returns the first agreement with type 0; e.g. types [1, 0, 0] yield
     * the second element. Returns null when the list is null or empty, or when it has no type 0
     * entry.
     */
    public Agreement getMainAgreement(){
        if(agreements == null || agreements.size() == 0){
            return null;
        }else{
            for(Agreement agreement : agreements){
                if(agreement.type == 0){
                    return agreement;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "AgreementResponse{" +
                "version=" + version +
                ", status=" + status +
                ", agreements=" + agreements +
                '}';
    }

    public static class Agreement  implements Parcelable {
        public int type;
        public String url;
        public String content;

        /**
         * Reads type, url, content in the order writeToParcel wrote them; changing the order on
         * only one side would misread every field after the change.
         */
        public Agreement(Parcel in) {
            type = in.readInt();
            url = in.readString();
            content = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild Agreement objects and arrays from
         * a Parcel.
         */
        public static final Creator<Agreement> CREATOR = new Creator<Agreement>() {
            @Override
            public Agreement createFromParcel(Parcel in) {
                return new Agreement(in);
            }

            @Override
            public Agreement[] newArray(int size) {
                return new Agreement[size];
            }
        };

        @Override
        public String toString() {
            return "Agreement{" +
                    "type=" + type +
                    ", url='" + url + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(type);
            parcel.writeString(url);
            parcel.writeString(content);
        }
    }

}
