/*
 * Sends a form-encoded POST of body with the given headers and tag and turns the reply into a
 * code/message/data map. JsonUtils parses brace-wrapped bodies; codes "0", "success" and
 * "verify-captcha" are posted to onResult on the main thread, and every other outcome goes to
 * onError. Unlike the GET request, no session cookie is stored in the jar first, and the posted
 * body is included in most reports to HttpGLogReportUtil. Subclasses override onResult and
 * onError; execute returns before the reply arrives.
 */
package com.mellenia.mirbox.mir.mirnetwork;

import android.os.Handler;
import android.os.Looper;

import com.mellenia.mirbox.app.App;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GLPostRequest implements OkHttpRequestBase {
   public String url;
   /**
    * Sent unchanged under the form-urlencoded media type, so it should already be encoded as
    * key=value pairs, e.g. a=1&b=x%20y.
    */
   public String body ="";
   /**
    * Attached to the OkHttp request so that OkHttpClientInstance.cancelByTag can find and cancel
    * it.
    */
   public Object tag;
   public final Handler handler = new Handler(Looper.getMainLooper());
   public Map<String, String> headers;

   public static String getUrl(GLPostRequest request) {
      return request.url;
   }

   public static String getBody(GLPostRequest request) {
      return request.body;
   }

   public void onResult(String resultCode, Map<?, ?> response) {
   }

   public void onError(Map<?, ?> errMap) {
   }

   public GLPostRequest(Object tag, Map<String, String> headers, String url, String body) {
      this.tag = tag;
      this.headers = headers;
      this.url = url;
      this.body = body;
   }

   public void dispatchResult(final String resultCode, final Map<?, ?> map) {
      this.handler.post(new Runnable() {
         public void run() {
            GLPostRequest.this.onResult(resultCode, map);
         }
      });
   }

   public final Headers buildHeaders() {
      Headers.Builder builder = new Headers.Builder();
      if (this.headers != null && this.headers.size() > 0) {
         Iterator iter = this.headers.entrySet().iterator();

         while(iter.hasNext()) {
            Entry entry = (Entry)iter.next();
            // A header that Headers.Builder.add rejects, such as one with a newline in its value,
            // is dropped silently and the remaining headers are still sent.
            if (entry.getValue() != null) {
               try {
                  builder.add((String)entry.getKey(), (String)entry.getValue());
               } catch (Exception ignored) {
               }
            }
         }
      }

      return builder.build();
   }

   public void dispatchError(final Map<?, ?> map) {
      this.handler.post(new Runnable() {
         public void run() {
            GLPostRequest.this.onError(map);
         }
      });
   }

   @Override
   public void execute() {
      // The charset parameter makes OkHttp encode body as UTF-8.
      RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), this.body);
      Request.Builder builder = new Request.Builder();
      builder.url(this.url);
      builder.tag(this.tag);
      builder.post(requestBody);
      builder.headers(this.buildHeaders());
      Request request = builder.build();
      // Taken after the request is built, so the reported duration covers the network call and the
      // parsing of the reply.
      final long startTime = System.currentTimeMillis();
      OkHttpClientInstance.getClient().newCall(request).enqueue(new Callback() {
         public void onFailure(Call call, IOException e) {
            HttpGLogReportUtil.reportRequest(App.getInstance(), GLPostRequest.this.url, GLPostRequest.this.body, "", "", e.getMessage(), startTime, "", 0);
            Map<String, String> result = new HashMap();
            // Transport failures report -122, with the exception message prefixed by
            // "response.message:".
            result.put("code", "-122");
            result.put("message", "response.message:" + e.getMessage());
            result.put("data", "");
            GLPostRequest.this.dispatchError(result);
         }

         public void onResponse(Call call, Response response) throws IOException {
            String responseStr = null;
            if (response.body() != null) {
               // string() reads the whole body into memory and closes it.
               responseStr = response.body().string();
            }

            Map map;
            if (response.body() == null) {
               // A null body is reported with category -2 and the HTTP status as code; the posted
               // body is left out of this report.
               HttpGLogReportUtil.reportRequest(App.getInstance(), GLPostRequest.this.url, "", "", "" + response.code(), response.message(), startTime, "", -2);
               map = new HashMap();
               map.put("code", "" + response.code());
               map.put("message", "response.message:" + response.message());
               map.put("data", "");
               GLPostRequest.this.dispatchError(map);
            } else {
               // responseStr is non-null here because the body was read above; a body such as an
               // HTML page fails this check and yields an error map carrying the HTTP status.
               if (responseStr.startsWith("{") && responseStr.endsWith("}")) {
                  map = JsonUtils.parseJson(responseStr);
                  // Invalid JSON between braces, e.g. "{oops}", makes parseJson return null, so
                  // onError receives null and handlers must accept it.
                  if (map == null) {
                     HttpGLogReportUtil.reportRequest(App.getInstance(), GLPostRequest.this.url, GLPostRequest.this.body, "", "", "response data is not json format.", startTime, "", 0);
                     GLPostRequest.this.dispatchError(null);
                  } else {
                     // The code is whichever of code, return_code or resultCode JsonUtils found
                     // last; a reply with none of them yields "", which goes to onError.
                     String responseCode = (String)map.get("code");
                     HttpGLogReportUtil.reportRequest(App.getInstance(), GLPostRequest.this.url, GLPostRequest.this.body, responseStr, responseCode, (String)map.get("message"), startTime, "" + response.code(), 0);
                     if (!"0".equals(responseCode) && !"success".equals(responseCode) && !"verify-captcha".equals(responseCode)) {
                        GLPostRequest.this.dispatchError(map);
                     } else {
                        GLPostRequest.this.dispatchResult(responseCode, map);
                     }
                  }
               } else {
                  map = new HashMap();
                  map.put("code", "" + response.code());
                  map.put("message", response.message());
                  map.put("data", "");
                  GLPostRequest.this.dispatchError(map);
               }
            }

         }
      });
   }
}
