/*
 * Plain data holder for one reported API call result: a trace id, app id, API name, numeric result
 * code and message, SDK type and version, plus a free-form extra string, all public and also
 * reachable through getters and setters.
 */
package com.mellenia.mirbox.model.weigutech;

public class weiGutechClinetInfo {
    public String westoneTraceId;     // 链路id
    public String westoneAppId;       //应用appid
    public String westoneAPIName;     //API名称
    public Long westoneResultCode;    // API执行结果
    public String westoneResultMsg;   // 错误信息
    public Long westoneSDKType;       // SDK类型
    public String westoneSDKVersion;  // 版本号
    public String others;             // 其他

    /**
     * String fields are wrapped in single quotes and the two Long fields are not, so an unset
     * string prints as 'null' while an unset code prints as null.
     */
    @Override
    public String toString() {
        return "weiGutechClinetInfo{" +
                "westoneTraceId='" + westoneTraceId + '\'' +
                ", westoneAppId='" + westoneAppId + '\'' +
                ", westoneAPIName='" + westoneAPIName + '\'' +
                ", westoneResultCode=" + westoneResultCode +
                ", westoneResultMsg='" + westoneResultMsg + '\'' +
                ", westoneSDKType=" + westoneSDKType +
                ", westoneSDKVersion='" + westoneSDKVersion + '\'' +
                ", others='" + others + '\'' +
                '}';
    }

    public String getOthers() {
        return others;
    }

    public String getWestoneAPIName() {
        return westoneAPIName;
    }

    public String getWestoneAppId() {
        return westoneAppId;
    }

    /**
     * Boxed Long rather than long, so the result code can be absent (null) instead of defaulting
     * to 0.
     */
    public Long getWestoneResultCode() {
        return westoneResultCode;
    }

    public String getWestoneResultMsg() {
        return westoneResultMsg;
    }

    public Long getWestoneSDKType() {
        return westoneSDKType;
    }

    public String getWestoneSDKVersion() {
        return westoneSDKVersion;
    }

    public String getWestoneTraceId() {
        return westoneTraceId;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setWestoneAPIName(String westoneAPIName) {
        this.westoneAPIName = westoneAPIName;
    }

    public void setWestoneAppId(String westoneAppId) {
        this.westoneAppId = westoneAppId;
    }

    public void setWestoneResultCode(Long westoneResultCode) {
        this.westoneResultCode = westoneResultCode;
    }

    public void setWestoneResultMsg(String westoneResultMsg) {
        this.westoneResultMsg = westoneResultMsg;
    }

    public void setWestoneSDKType(Long westoneSDKType) {
        this.westoneSDKType = westoneSDKType;
    }

    public void setWestoneSDKVersion(String westoneSDKVersion) {
        this.westoneSDKVersion = westoneSDKVersion;
    }

    public void setWestoneTraceId(String westoneTraceId) {
        this.westoneTraceId = westoneTraceId;
    }

    /**
     * Copies each argument straight into its field with no checks, so any of them may be null.
     */
    public weiGutechClinetInfo(String westoneTraceId, String westoneAppId, String westoneAPIName, Long westoneResultCode, String westoneResultMsg, Long westoneSDKType, String westoneSDKVersion, String others) {
        this.westoneTraceId = westoneTraceId;
        this.westoneAppId = westoneAppId;
        this.westoneAPIName = westoneAPIName;
        this.westoneResultCode = westoneResultCode;
        this.westoneResultMsg = westoneResultMsg;
        this.westoneSDKType = westoneSDKType;
        this.westoneSDKVersion = westoneSDKVersion;
        this.others = others;
    }

    /**
     * Leaves every field null; callers fill the object afterwards with the setters or by writing
     * the public fields directly.
     */
    public weiGutechClinetInfo() {
    }
}
