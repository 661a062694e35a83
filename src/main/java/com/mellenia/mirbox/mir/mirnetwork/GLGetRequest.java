/*
 * Sends an HTTP GET with the given headers and tag, first storing a session cookie for the URL's
 * host and port in the shared client's cookie jar so that it goes out with the request. JsonUtils
 * parses the response body into a code/message/data map; codes "0", "success" and "verify-captcha"
 * go to onResult and every other outcome to onError, both posted to the main thread through
 * handler. Each outcome except a non-JSON body is also reported through HttpGLogReportUtil.
 * Subclasses override onResult and onError; execute returns at once.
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
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GLGetRequest implements OkHttpRequestBase {
   public final String url;
   /**
    * Attached to the OkHttp request so that OkHttpClientInstance.cancelByTag can find and cancel
    * it.
    */
   public final Object tag;
   public final Map<String, String> headers;
   /**
    * Bound to the main looper, so onResult and onError always run on the main thread.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());

   public static String getUrl(GLGetRequest request) {
      return request.url;
   }

   public GLGetRequest(Object tag, final Map<String, String> headers, String url) {
      this.tag = tag;
      this.headers = headers;
      this.url = url;
   }

   public void onResult(String resultCode, Map<?, ?> response) {
   }

   public void onError(Map<?, ?> errMap) {
   }

   public final Headers buildHeaders() {
      Headers.Builder builder = new Headers.Builder();
      // Entries with a null value are skipped; Headers.Builder.add throws for a name or value with
      // invalid characters, and unlike GLPostRequest this loop does not catch that.
      if (this.headers != null && this.headers.size() > 0) {
         Iterator iter = this.headers.entrySet().iterator();

         while(iter.hasNext()) {
            Entry entry = (Entry)iter.next();
            if (entry.getValue() != null) {
               builder.add((String)entry.getKey(), (String)entry.getValue());
            }
         }
      }

      return builder.build();
   }

   public void dispatchResult(final String resultCode, final Map<?, ?> map) {
      this.handler.post(new Runnable() {
         public void run() {
            GLGetRequest.this.onResult(resultCode, map);
         }
      });
   }

   public void dispatchError(final Map<?, ?> map) {
      this.handler.post(new Runnable() {
         public void run() {
            GLGetRequest.this.onError(map);
         }
      });
   }

   @Override
   public void execute() {
      final long startTime = System.currentTimeMillis();
      // Request.Builder.url throws for a malformed url, so that error reaches the caller of
      // execute rather than onError.
      Request request = (new Request.Builder())
              .url(this.url)
              .get()
              .headers(this.buildHeaders())
              .tag(this.tag).build();
      OkHttpClient client = OkHttpClientInstance.getClient();
      HttpUrl httpUrl = HttpUrl.get(this.url);
      // put the session cookie into the jar before sending the request
      client.cookieJar().saveFromResponse(httpUrl, OkHttpClientInstance.buildSessionCookies());
      // The jar's saveFromResponse replaces the whole list stored for this host and port, so
      // cookies saved earlier for it are dropped; when the session id is null the list is empty
      // and the jar keeps its old entry.
      OkHttpClientInstance.getClient().newCall(request).enqueue(new Callback() {
         public void onFailure(Call call, IOException e) {
            HttpGLogReportUtil.reportRequest(App.getInstance(), GLGetRequest.this.url, "", "", "", e.getMessage(), startTime, "", 0);
            Map<String, String> result = new HashMap();
            // Transport failures such as timeouts report code -122 with the exception's localized
            // message.
            result.put("code", "-122");
            result.put("message", e.getLocalizedMessage());
            result.put("data", "");
            GLGetRequest.this.dispatchError(result);
         }

         public void onResponse(Call call, Response response) throws IOException {
            String responseStr = null;
            if (response.body() != null) {
               // string() reads the whole body into memory.
               responseStr = response.body().string();
               response.body().close();
            }

            if (response.body() != null && responseStr != null) {
               Map map;
               // A body not wrapped in braces, such as an HTML error page, is not parsed; the
               // error map then carries the HTTP status and reason phrase.
               if (responseStr.startsWith("{") && responseStr.endsWith("}")) {
                  map = JsonUtils.parseJson(responseStr);
                  // parseJson returns null when the text is not valid JSON, e.g. "{oops}"; onError
                  // then receives null, so handlers must accept a null map.
                  if (map == null) {
                     HttpGLogReportUtil.reportRequest(App.getInstance(), GLGetRequest.this.url, "", "", "", "response data map is null.", startTime, "", -4);
                     GLGetRequest.this.dispatchError(null);
                  } else {
                     // The code comes from code, return_code or resultCode, so e.g.
                     // {"resultCode":"0"} succeeds, while a reply with none of them yields "" and
                     // goes to onError.
                     String responseCode = (String)map.get("code");
                     HttpGLogReportUtil.reportRequest(App.getInstance(), GLGetRequest.this.url, "", responseStr, responseCode, (String)map.get("message"), startTime, "" + response.code(), 0);
                     // "verify-captcha" goes to onResult alongside the two success codes.
                     if (!"0".equals(responseCode) && !"success".equals(responseCode) && !"verify-captcha".equals(responseCode)) {
                        GLGetRequest.this.dispatchError(map);
                     } else {
                        GLGetRequest.this.dispatchResult(responseCode, map);
                     }
                  }
               } else {
                  map = new HashMap();
                  map.put("code", "" + response.code());
                  map.put("message", response.message());
                  map.put("data", "");
                  GLGetRequest.this.dispatchError(map);
               }

               if (response.body() != null) {
                  response.body().close();
               }

            } else {
               // Reached when the body is null; the error map reuses the HTTP status as its code.
               HttpGLogReportUtil.reportRequest(App.getInstance(), GLGetRequest.this.url, "", "", "" + response.code(), response.message(), startTime, "", -2);
               Map<String, String> result = new HashMap();
               result.put("code", "" + response.code());
               result.put("message", "response.message:" + response.message());
               result.put("data", "");
               GLGetRequest.this.dispatchError(result);
            }
         }
      });
   }
}
