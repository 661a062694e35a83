/*
 * Holds a list of accounts as a public field, each entry with an id, a display name and a
 * last-login flag, plus string forms for logging; the list stays null until something fills it.
 */
package com.mellenia.mirbox.model.authGame;

import java.util.List;

public class AuthAccountListResponse {
    public List<AccountInfo> accountList;

    @Override
    public String toString() {
        return "AuthAccountListResponse{" +
                "accountList=" + accountList +
                '}';
    }

    public static class AccountInfo {
        public String accountId;
        public String displayName;
        public boolean lastLogin;
        @Override
        public String toString() {
            return "AccountInfo{" +
                    "accountId='" + accountId + '\'' +
                    ", displayName='" + displayName + '\'' +
                    '}';
        }
    }
}
