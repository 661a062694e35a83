/*
 * Models a login response and packs it into a Bundle under keys with the "_mb_opensdk_resp_"
 * prefix. toBundle writes ten of the thirteen fields: ext, scope and reqId are left out of the
 * Bundle and appear only in toString. code is kept as a String, unlike OpenApiLoginResp. The
 * nested RespCode interface declares no members.
 */
package com.mellenia.mirbox.openapi.model;

import android.os.Bundle;

/**
 * 登录返回消息
 */
public class OpenApiResp {

    public interface RespCode {

    }

    public String gameSessionId;
    public String ticket;
    public String gameAccountId;
    public String code;
    public String errMsg;
    public String openId;
    public String appId;
    public String clientId;
    public String ext;
    public String scope;
    public String reqId;
    public boolean isInternalAuth;
    public String callback;

    /**
     * Null fields are stored as null values under their keys. A receiver must read the same ten
     * keys, and isInternalAuth is stored as a boolean.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("_mb_opensdk_resp_code", code);
        bundle.putString("_mb_opensdk_resp_err_msg", errMsg);
        bundle.putString("_mb_opensdk_resp_open_id", openId);
        bundle.putString("_mb_opensdk_resp_app_id", appId);
        bundle.putString("_mb_opensdk_resp_client_id", clientId);
        bundle.putBoolean("_mb_opensdk_resp_is_internal_auth", isInternalAuth);
        bundle.putString("_mb_opensdk_resp_callback", callback);
        bundle.putString("_mb_opensdk_resp_game_session", gameSessionId);
        bundle.putString("_mb_opensdk_resp_ticket", ticket);
        bundle.putString("_mb_opensdk_resp_account_id", gameAccountId);
        return bundle;
    }

    @Override
    public String toString() {
        return "OpenApiResp{" +
                "gameSessionId='" + gameSessionId + '\'' +
                ", ticket='" + ticket + '\'' +
                ", gameAccountId='" + gameAccountId + '\'' +
                ", code='" + code + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", openId='" + openId + '\'' +
                ", appId='" + appId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", ext='" + ext + '\'' +
                ", scope='" + scope + '\'' +
                ", reqId='" + reqId + '\'' +
                ", isInternalAuth=" + isInternalAuth +
                ", callback='" + callback + '\'' +
                '}';
    }
}
