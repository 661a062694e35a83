/*
 * Holds session-wide user state in static fields and reads cached copies from
 * SharedPreferencesCache. Some getters return the in-memory fields, while getUserInfo and
 * getRealNameInfo read the cache on every call. getRealNameInfo also overwrites realNameInfo with
 * what it reads.
 */
package com.mellenia.mirbox.app;

import com.mellenia.mirbox.common.constant.ParamName;
import com.mellenia.mirbox.common.sharedpreference.SharedPreferencesCache;
import com.mellenia.mirbox.model.GetRealNameResponse;
import com.mellenia.mirbox.model.UserLoginResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Session {

    /**
     * Starts as an empty response. getUserLoginInfo returns this field, unlike getUserInfo, which
     * reads the User_Info cache entry.
     */
    public static UserLoginResponse userLoginInfo = new UserLoginResponse();
    //实名认证的信息
    public static GetRealNameResponse realNameInfo = new GetRealNameResponse();
    /**
     * Shared mutable collections returned directly by their getters, so callers modify these same
     * instances.
     */
    public static List<Pattern> patterns = new ArrayList<>();
    public static Map<String, Boolean> flagMap = new HashMap<>();

    /**
     * 缓存的用户信息
     */
    public static CachLoginUserInfo getCachedLoginUser() {

        // Never returns null: a missing Cach_Login_User entry yields an empty CachLoginUserInfo.
        CachLoginUserInfo cachLoginUserInfo = SharedPreferencesCache.getInstance().get("Cach_Login_User", CachLoginUserInfo.class);
        if (null == cachLoginUserInfo) {
            cachLoginUserInfo = new CachLoginUserInfo();
        }
        return cachLoginUserInfo;
    }

    public static Map<String, Boolean> getFlagMap() {
        return flagMap;
    }
    public static UserLoginResponse getUserInfo() {

       return SharedPreferencesCache.getInstance().get("User_Info", UserLoginResponse.class);

    }

    public static GetRealNameResponse getRealNameInfo() {
        // Replaces the static realNameInfo with the cached entry, which may be null when nothing
        // is stored.
        realNameInfo = SharedPreferencesCache.getInstance().get(ParamName.realInfoKey, GetRealNameResponse.class);
        return realNameInfo;
    }
    public static List<Pattern> getPatterns() {
        return patterns;
    }
    public static UserLoginResponse getUserLoginInfo() {
        return userLoginInfo;
    }

}
