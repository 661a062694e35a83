/*
 * Plain holder for summary details of an auth confirmation: a confirm flag, a list of scope names,
 * and client, app, area and account display names, with a string form for logging.
 */
package com.mellenia.mirbox.model.authGame;

import java.util.List;

public class AuthSummeryResponse {
    /**
     * The flag is an int rather than a boolean, and it is 0 until set.
     */
    public int isConfirm;
    public List<String> scopeNameList;
    public String clientName;
    public String appName;
    public String areaName;
    public String accountDisplayName;

    @Override
    public String toString() {
        return "AuthSummeryResponse{" +
                "isConfirm=" + isConfirm +
                ", scopeNameList='" + scopeNameList + '\'' +
                ", clientName='" + clientName + '\'' +
                ", appName='" + appName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", accountDisplayName='" + accountDisplayName + '\'' +
                '}';
    }
}
