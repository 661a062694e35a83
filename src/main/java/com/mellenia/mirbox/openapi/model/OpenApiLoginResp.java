/*
 * Carries a login result as public mutable fields: a game session, a ticket, an int status code
 * with its error message, and the app, client, ext, scope, reqId, internal-auth and callback
 * values that OpenApiReq also carries. toString prints every field.
 */
package com.mellenia.mirbox.openapi.model;

/**
 * 登录返回消息
 */
public class OpenApiLoginResp {
    public String gameSession;
    public String ticket;
    /**
     * An int here, while OpenApiResp keeps its code as a String.
     */
    public int code;
    public String errMsg;
    public String appId;
    public String clientId;
    public String ext;
    public String scope;
    public String reqId;
    public boolean isInternalAuth;
    public String callback;

    @Override
    public String toString() {
        return "OpenApiLoginResp{" +
                "gameSession='" + gameSession + '\'' +
                ", ticket='" + ticket + '\'' +
                ", code=" + code +
                ", errMsg='" + errMsg + '\'' +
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
