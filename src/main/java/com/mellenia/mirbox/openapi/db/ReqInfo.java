/*
 * Holds one request record whose fields match the columns of the open_api_req_info table.
 * isHandled mirrors open_api_req_handled, which is 0 by default and 1 after markRequestHandled.
 */
package com.mellenia.mirbox.openapi.db;

/**
 * 请求消息的信息
 */
public class ReqInfo {
    public String reqId;
    public String timestamp;
    public String clientId;
    public String appId;
    public int isHandled;

    @Override
    public String toString() {
        return "ReqInfo{" +
                "reqId='" + reqId + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", clientId='" + clientId + '\'' +
                ", appId='" + appId + '\'' +
                ", isHandled=" + isHandled +
                '}';
    }
}
