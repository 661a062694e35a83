/*
 * Builds a parameter map and reports it through GLog under a sub-business name, with a helper that
 * merges a map into a JSON string.
 */
package com.mellenia.mirbox.common.util;

import android.content.Context;

import com.tellanix.glog.GLog;
import com.quararex.mcommon.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GLogUtil {
    public static void log(Context context, String subBiz, String methodName, String apiParams, boolean immediately) {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtil.isEmpty(methodName)) {
            params.put("method", methodName);
        }
        // The API parameters are passed through StringUtils.truncateString with a limit of 500
        // before they are reported.
        params.put("api_params", StringUtils.truncateString(apiParams, 500));

        // Events under lifeCycle are always reported with immediately set to false, whatever the
        // caller passes.
        if (subBiz != null && subBiz.equals("lifeCycle")) {
            GLog.report(context, subBiz, params, false);
        } else {
            GLog.report(context, subBiz, params, immediately);
        }
    }

    public static void log(Context context, String subBiz, Map<String, Object> params) {
        // Passes an empty method name and always asks for immediate reporting.
        log(context, subBiz, "", GLogUtil.mergeParams(params, "{}"), true);
    }

    public static String mergeParams(Map<String, Object> params, String defaultValue) {
        try {
            // Starts from the defaultValue JSON, so keys in params overwrite its keys; a default
            // that is not valid JSON makes the method return an empty string.
            JSONObject jo = new JSONObject(defaultValue);
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    jo.put(entry.getKey(), entry.getValue());
                }
            }
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

}
