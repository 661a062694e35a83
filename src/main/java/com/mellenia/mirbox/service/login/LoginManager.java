/*
 * Gives the whole process one ScheduledExecutorService with three core threads through
 * getExecutor. The pool sits in a nested holder class, so it is created the first time the holder
 * is reached, not when LoginManager loads. The static block builds two counting Runnables. The
 * second would call ServiceChatApi.login2 with the app context and the stored user session id.
 */
package com.mellenia.mirbox.service.login;

import com.mellenia.mirbox.app.Session;
import com.mellenia.mirbox.service.ServiceChatApi;
import com.quararex.mcommon.support.ContextReference;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class LoginManager {

    public static class ScheduledExecutorHolder {
        /**
         * A JVM class initializer runs once, so every caller receives this same pool.
         */
        public final static ScheduledExecutorService executor = Executors.newScheduledThreadPool(3);

        public static ScheduledExecutorService getExecutor() {
            return executor;
        }
    }

    public static ScheduledExecutorService getExecutor() {
        return ScheduledExecutorHolder.getExecutor();
    }

    // 创建但未调度的任务
    static {
        new Runnable() {
            public int count = 0;
            @Override
            public void run() {
                count++;
            }
        };

        new Runnable() {
            public int count = 0;
            @Override
            public void run() {
                count++;

                ServiceChatApi.login2(ContextReference.getContext(), Session.getUserLoginInfo().USERSESSID,
                        new ServiceChatApi.ChatCallback() {
                        });
            }
        };
    }
}
