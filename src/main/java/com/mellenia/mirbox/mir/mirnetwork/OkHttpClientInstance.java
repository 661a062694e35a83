/*
 * Holds one lazily created OkHttpClient with fixed timeouts and an in-memory cookie jar keyed by
 * host and port, shared by the request classes. buildSessionCookies turns the stored login's
 * session id into a cookie that GLGetRequest writes into the jar before sending, and cancelByTag
 * stops queued and running calls whose request tag matches.
 */
package com.mellenia.mirbox.mir.mirnetwork;

import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.model.UserLoginResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpClientInstance {
   public static OkHttpClient client;
   /**
    * Maps "host:port" to the cookie list last saved for it; access is guarded by synchronizing on
    * the map itself.
    */
   public static final HashMap<String, List<Cookie>> cookieStore = new HashMap();

   public static String getCookieKey(HttpUrl httpUrl) {
      return buildCookieKey(httpUrl);
   }

   public static String buildCookieKey(HttpUrl httpUrl) {
      return httpUrl.host() + ":" + httpUrl.port();
   }

   public static List<Cookie> buildSessionCookies() {
      List<Cookie> cookies = new ArrayList();
      UserLoginResponse userInfo = SessionHelper.getLoginResponse();
      // With no login the value stays "" and an empty-valued cookie is still built; only a login
      // whose sessionId is null yields no cookie.
      String cookieValue = "";
      if (userInfo != null) {
         cookieValue = userInfo.sessionId;
      }

      if (cookieValue != null) {
         // The cookie's domain depends on Config.privacyFlag; the jar never checks it, because
         // lookup is by request host and port only.
         Cookie cookie = (new Cookie.Builder()).name("MIR_BOX_SESSION_ID").value(cookieValue).domain(Config.privacyFlag?"test-service.example":"service.example").build();
         cookies.add(cookie);
      }

      return cookies;
   }

   /**
    * Until the first call here, client is null, so cancelByTag does nothing before then.
    */
   public static OkHttpClient getClient() {
      if (client == null) {
         client = createClient();
      }

      return client;
   }

   public static HashMap getCookieStore() {
      return cookieStore;
   }

   public static OkHttpClient createClient() {
      // The 5 s read timeout applies to each read, so a long download fails only if no bytes
      // arrive for 5 s.
      return (new OkHttpClient()).newBuilder().connectTimeout(10000L, TimeUnit.MILLISECONDS).readTimeout(5000L, TimeUnit.MILLISECONDS).writeTimeout(20000L, TimeUnit.MILLISECONDS).cookieJar(new CookieJar() {
         public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            synchronized (OkHttpClientInstance.cookieStore) {
               List<Cookie> cookies = (List)OkHttpClientInstance.getCookieStore().get(OkHttpClientInstance.getCookieKey(httpUrl));
               return cookies == null ? new ArrayList() : cookies;
            }
         }

         public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
            // An empty list is ignored so a response setting no cookies keeps the stored ones; a
            // non-empty list replaces the whole entry rather than merging with it.
            if (list.size() > 0) {
               synchronized (OkHttpClientInstance.cookieStore) {
                  OkHttpClientInstance.getCookieStore().put(OkHttpClientInstance.getCookieKey(httpUrl), list);
               }
            }

         }
      }).build();
   }

   /**
    * A null tag or a client not yet created cancels nothing; matching uses equals, so distinct but
    * equal tags are cancelled together, and a cancelled GLGetRequest then posts onError with code
    * -122.
    */
   public static void cancelByTag(Object tag) {
      if (tag != null && client != null) {
         Iterator iter = client.dispatcher().queuedCalls().iterator();

         Call call;
         while(iter.hasNext()) {
            call = (Call)iter.next();
            if (tag.equals(call.request().tag())) {
               call.cancel();
            }
         }

         iter = client.dispatcher().runningCalls().iterator();

         while(iter.hasNext()) {
            call = (Call)iter.next();
            if (tag.equals(call.request().tag())) {
               call.cancel();
            }
         }

      }
   }
}
