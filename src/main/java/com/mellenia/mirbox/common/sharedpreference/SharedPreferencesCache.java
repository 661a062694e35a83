/*
 * Stores objects as JSON strings in the default shared preferences and reads them back into a
 * given class, behind the ICache interface and through one static instance.
 */
package com.mellenia.mirbox.common.sharedpreference;

import com.mellenia.mirbox.common.binding.ICache;
import com.mellenia.mirbox.common.json.JsonUtil;
import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.quararex.mcommon.util.StringUtil;

import java.util.List;

public class SharedPreferencesCache implements ICache {

    public static SharedPreferencesCache instance = new SharedPreferencesCache();

    public static SharedPreferencesCache getInstance() {
        return instance;
    }

    public void put(String key, Object obj) {
        if(obj==null){
            String strValue = null;
            SharedPreferencesUtil.getDefault().put(key, strValue);
            return;
        }

        if (obj instanceof List) {
            // An empty list is not written, so whatever value was stored before remains.
            if (((List<?>) obj).isEmpty()) return;
        }

        SharedPreferencesUtil.getDefault().put(key, JsonUtil.toJson(obj));
    }

    public <T> T get(String key, Class<T> cls) {
        String strValue = SharedPreferencesUtil.getDefault().get(key, "");
        // A missing key reads as an empty string and yields null without calling the JSON parser.
        if(StringUtil.isEmpty(strValue)){
            return null;
        }

        return JsonUtil.fromJson(strValue, cls);
    }
}
