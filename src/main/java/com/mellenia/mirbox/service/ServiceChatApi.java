/*
 * Static chat entry points. login2 logs the session id and passes it, with the callback, to
 * performLogin, which logs the context and the isLogin flag and then queues a Runnable through
 * ThreadUtil.execute. MainService calls handleSession for a qualifying system message, and
 * LoginManager calls login2. The listener and callback interfaces declared here have no methods.
 */
package com.mellenia.mirbox.service;

import android.content.Context;

import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.ThreadUtil;

/**
 * 对外API
 */
public class ServiceChatApi {
    public static final String TAG = ServiceChatApi.class.getSimpleName();

    /**
     * The flag is static, so one value is shared by every caller in the process.
     */
    public static boolean isLogin = false;

    public interface ChatMessageListener {
    }

    public interface ChatUnreadCountListener {
    }

    public interface ChatWindowListener {
    }

    public interface SystemEventListener {
    }

    public interface ChatCallback {
    }

    public static void performLogin(final Context context,String sessionid, final ChatCallback callback) {
        L.log(TAG, "login context="+context+", isLogin="+isLogin);
        ThreadUtil.execute(context, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void login2(Context context, String SESSID,final ChatCallback callback) {
        L.log(TAG, "login(Context context) sessionId="+SESSID);
        performLogin(context,SESSID, callback);
    }

    /**
     * 处理会话状态
     */
    public static void handleSession(final Context context, final String key) {
    }
}
