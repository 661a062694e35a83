/*
 * Models an open-SDK request and converts it between two wire forms. fromBundle and toBundle map
 * each field to a fixed Bundle key, and both must use the same keys for a round trip to work.
 * writeToParcel and the Parcel constructor move the same twelve fields in one fixed order, and
 * CREATOR lets Android rebuild the object from a Parcel.
 */
package com.mellenia.mirbox.openapi.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class OpenApiReq implements Parcelable {

    public String packageName;

    /**
     * 当前sdk的版本
     */
    public String sdkVersion;

    /**
     * 客户端app 的appId
     */
    public String appId;

    /**
     * 客户端app的clientId
     */
    public String clientId;

    /**
     * ext扩展字段
     */
    public String ext;

    /**
     * 时间戳
     */
    public String timestamp;

    /**
     * 请求id
     */
    public String reqId;

    /**
     * 协议内容范围
     */
    public String scope;

    /**
     * 是否客户端自身的授权
     */
    public boolean isInternalAuth;

    /**
     * 客户端app 的回调
     */
    public String callback;

    public String scene;

    public String toPackageName;

    public OpenApiReq() {}

    /**
     * A null bundle gives null. A missing string key, or one stored as null, reads back as "",
     * except scope, which falls back to "game_login". For example, toBundle on a request whose ext
     * is null stores null, and fromBundle turns it into "". A missing boolean reads as false.
     */
    public static OpenApiReq fromBundle(final Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        OpenApiReq model = new OpenApiReq();
        model.appId = bundle.getString("_mb_opensdk_req_app_id", "");
        model.packageName = bundle.getString("_mb_opensdk_req_app_package", "");
        model.sdkVersion = bundle.getString("_mb_opensdk_req_sdk_version", "");
        model.clientId = bundle.getString("_mb_opensdk_req_client_id", "");
        model.ext = bundle.getString("_mb_opensdk_req_ext", "");
        model.timestamp = bundle.getString("_opensdk_req_timestamp", "");
        // The timestamp and reqId keys use a different prefix from the other keys, and toBundle
        // writes these same two keys.
        model.reqId = bundle.getString("_opensdk_req_id", "");
        model.scope = bundle.getString("_mb_opensdk_scope", "game_login");
        model.isInternalAuth = bundle.getBoolean("_mb_opensdk_is_internal_auth", false);
        model.callback = bundle.getString("_mb_opensdk_callback", "");
        model.scene = bundle.getString("_mb_opensdk_scene", "");
        model.toPackageName = bundle.getString("_mb_opensdk_to_paname", "");
        return model;
    }

    /**
     * Android calls createFromParcel to rebuild a request sent through a Parcel, and that call
     * delegates to the Parcel constructor.
     */
    public static final Creator<OpenApiReq> CREATOR = new Creator<OpenApiReq>() {
        @Override
        public OpenApiReq createFromParcel(Parcel in) {
            return new OpenApiReq(in);
        }

        @Override
        public OpenApiReq[] newArray(int size) {
            return new OpenApiReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field.
     * Adding or moving a field on one side only would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(sdkVersion);
        dest.writeString(appId);
        dest.writeString(clientId);
        dest.writeString(ext);
        dest.writeString(timestamp);
        dest.writeString(reqId);
        dest.writeString(scope);
        dest.writeByte((byte) (isInternalAuth ? 1 : 0));  //if myBoolean == true, byte == 1
        dest.writeString(callback);
        dest.writeString(scene);
        dest.writeString(toPackageName);
    }

    /**
     * Unlike fromBundle, this applies no defaults, so a string that was written as null is read
     * back as null.
     */
    public OpenApiReq(Parcel dest) {
        packageName = dest.readString();
        sdkVersion = dest.readString();
        appId = dest.readString();
        clientId = dest.readString();
        ext =  dest.readString();
        timestamp = dest.readString();
        reqId =  dest.readString();
        scope =  dest.readString();
        isInternalAuth = dest.readByte() != 0;     //myBoolean == true if byte != 0
        callback =  dest.readString();
        scene =  dest.readString();
        toPackageName = dest.readString();
    }

    /**
     * Writes all twelve fields with no defaults, so null fields are stored as null values under
     * their keys.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("_mb_opensdk_req_app_package", packageName);
        bundle.putString("_mb_opensdk_req_sdk_version", sdkVersion);
        bundle.putString("_mb_opensdk_req_app_id", appId);
        bundle.putString("_mb_opensdk_req_client_id", clientId);
        bundle.putString("_mb_opensdk_req_ext", ext);
        bundle.putString("_opensdk_req_timestamp", timestamp);
        bundle.putString("_opensdk_req_id", reqId);
        bundle.putString("_mb_opensdk_scope", scope);
        bundle.putBoolean("_mb_opensdk_is_internal_auth", isInternalAuth);
        bundle.putString("_mb_opensdk_callback", callback);
        bundle.putString("_mb_opensdk_scene", scene);
        bundle.putString("_mb_opensdk_to_paname", toPackageName);
        return bundle;
    }
}
