package com.mellenia.mirbox.mir.mirlogin;

import com.mellenia.mirbox.app.CachLoginUserInfo;
import com.mellenia.mirbox.app.Session;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.sharedpreference.SharedPreferencesCache;
import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.model.UserLoginResponse;

/**
 * Holds the logged-in session (the login response with its session id, and the cached user info).
 * Both are kept in the default shared preferences under the keys that {@link Session} reads
 * (User_Info and Cach_Login_User), so the session survives a restart. A null response means
 * logged out.
 */
public class SessionHelper {

    private static final String KEY_USER_INFO = "User_Info";
    private static final String KEY_LOGIN_USER = "Cach_Login_User";

    /**
     * The current login response, or null when nobody is logged in. Read from storage on every
     * call, so every screen and process sees the same session.
     */
    public static UserLoginResponse getUserLoginResponse() {
        return SharedPreferencesCache.getInstance().get(KEY_USER_INFO, UserLoginResponse.class);
    }

    public static UserLoginResponse getLoginResponse() {
        return getUserLoginResponse();
    }

    public static UserLoginResponse getSession() {
        return getUserLoginResponse();
    }

    /**
     * Stores the response of a successful login and announces it with the login event
     * (RefreshManager.postLoginResponse). Null logs out: the stored session and user info are
     * cleared.
     */
    public static void setLoginResponse(UserLoginResponse response) {
        if (response == null) {
            SharedPreferencesUtil.getDefault().remove(KEY_USER_INFO);
            SharedPreferencesUtil.getDefault().remove(KEY_LOGIN_USER);
            Session.userLoginInfo = new UserLoginResponse();
            return;
        }
        SharedPreferencesCache.getInstance().put(KEY_USER_INFO, response);
        Session.userLoginInfo = response;
        RefreshManager.postLoginResponse(response);
    }

    /**
     * The cached user info of the logged-in user (never null).
     */
    public static CachLoginUserInfo getLoginUserInfo() {
        return Session.getCachedLoginUser();
    }

    public static void saveLoginUserInfo(CachLoginUserInfo userInfo) {
        SharedPreferencesCache.getInstance().put(KEY_LOGIN_USER, userInfo);
    }
}
