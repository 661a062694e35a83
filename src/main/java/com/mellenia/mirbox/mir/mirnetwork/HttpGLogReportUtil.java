/*
 * Reports one API call as an "apiStatic" GLog event: the url, the request body and the response
 * each truncated to 500 characters, the returned code, a "httpResponseCode:<status>:<message>"
 * string, the elapsed time and the current network type.
 */
package com.mellenia.mirbox.mir.mirnetwork;

import android.content.Context;

import com.tellanix.glog.GLog;
import com.tellanix.glog.util.NetworkChecker;
import com.mellenia.mirbox.common.util.StringUtils;

import java.util.HashMap;

public class HttpGLogReportUtil {
   public HttpGLogReportUtil() {
   }

   public static void reportRequest(Context context, String url, String body, String backMessage, String returnCode, String returnMessage, long startTime, String responseCode, int responseCodeOther) {
      HashMap<String, Object> param = new HashMap();
      param.put("api_point", 2);
      param.put("api_url", url);
      param.put("api_params", StringUtils.truncateString(body, 500));
      param.put("api_return", StringUtils.truncateString(backMessage, 500));
      param.put("api_return_code_str", returnCode);
      param.put("api_return_msg", "httpResponseCode:" + responseCode + ":" + returnMessage);
      // startTime must come from System.currentTimeMillis, as the request classes pass it, for
      // this duration in milliseconds to hold.
      param.put("api_consuming", System.currentTimeMillis() - startTime);
      param.put("net_type", NetworkChecker.getNetworkType(context));
      GLog.report(context, "apiStatic", param, true);
   }
}
