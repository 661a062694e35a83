/*
 * A started Android service that lives until it is destroyed and ties app events to background
 * work. onCreate registers a connectivity receiver, which runs autoLogin on a worker thread
 * whenever a network is available. It also starts a main-looper refresh timer and subscribes to
 * the event bus. Unread-count events become launcher badge broadcasts, and a rank system message
 * from "ex" updates the chat session and sets a preference flag. onDestroy undoes each
 * registration so no receiver, subscription or timer outlives the service.
 */
package com.mellenia.mirbox.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.model.ChatMessage;
import com.mellenia.mirbox.model.ChatUnreadCountEvent;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.ThreadUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * @Description: Service 层服务
 */

public class MainService extends Service {
    public static final String TAG = MainService.class.getSimpleName();

    /**
     * The receiver instance is kept so that onDestroy can unregister the same object that onCreate
     * registered.
     */
    public BroadcastReceiver mReceiver;
    public Handler handler;
    /**
     * Each run reposts itself 120 * 60 * 1000 = 7,200,000 ms later. The chain ends once
     * scheduleRefresh(false) removes the pending post and clears handler, because a run that then
     * finds handler null returns before reposting.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {

            if (handler == null) return;

            // 总是延时120分钟
            handler.postDelayed(refreshRunnable, 120 * 60 * 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_STICKY has the system recreate the service after it is killed. The intent may then be
     * null, which this method never reads.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessaCountReceiveEvent(Integer chats) {
    }

    /**
     * Because the subscription is sticky, the last ChatUnreadCountEvent posted before register()
     * in onCreate is delivered at once, so the badge also reflects counts posted before the
     * service started.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChatUnreadCountEvent(ChatUnreadCountEvent chatUnreadCountEvent) {
        L.log(TAG, "Chat service update unread count " + chatUnreadCountEvent.unreadCount);
        updateBadgeCount(getApplicationContext(), chatUnreadCountEvent.unreadCount);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        L.log(TAG, "onCreate");

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                String action = intent.getAction();
                L.log(TAG, "onCreate BroadcastReceiver onReceive action=" + action);

                // The filter built below registers only CONNECTIVITY_ACTION, so this branch
                // handles every broadcast this receiver gets.
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    //获得ConnectivityManager对象
                    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    //获取ConnectivityManager对象对应的NetworkInfo对象
                    //获取当前的网络连接信息
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                    // A null NetworkInfo means there is no active network. Only an available
                    // network triggers the login attempt, which ThreadUtil runs off the receiver's
                    // main-thread callback.
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        L.log(TAG, "当前网络名称：" + networkInfo.getTypeName());

                        ThreadUtil.execute(context, new Runnable() {
                            @Override
                            public void run() {
                                L.log(TAG,"LoginServiceApi.autoLogin 01");

                                autoLogin(context);
                            }
                        });
                    } else {
                        L.log(TAG, "没有可用网络");
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, intentFilter);

        // Starts the 120-minute refresh chain; onDestroy stops it with scheduleRefresh(false).
        scheduleRefresh(true);

        // Registering with the event bus is the last step, and it delivers any sticky unread count
        // straight away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes onCreate's three registrations. unregisterReceiver throws
        // IllegalArgumentException for a receiver that isn't registered, so it must run exactly
        // once per onCreate.
        EventBus.getDefault().unregister(this);

        L.log(TAG, "onDestroy");
        unregisterReceiver(mReceiver);
        scheduleRefresh(false);
    }

    public final void autoLogin(Context context) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysMessageReceiveEvent(ChatMessage chatMsg) {
        // The extra-info and fromType null checks run before equals, so a message from "ex"
        // without extra info is skipped rather than throwing.
        if(chatMsg.userId.equals("ex") && chatMsg.getExtraInfo()!=null && chatMsg.getExtraInfo().fromType!=null && chatMsg.getExtraInfo().fromType.equals("getrank")) {
            ServiceChatApi.handleSession(MainService.this, "ex");
            // Stores true under "Rank_SharedPreferences_Award" in the default preferences after
            // the session for "ex" is handled.
            SharedPreferencesUtil.getDefault().put("Rank_SharedPreferences_Award", true);
        }
    }

    /**
     * With true, the main-looper handler is created only if missing. Each such call posts one more
     * delayed run, so two calls start two chains.
     */
    public final void scheduleRefresh(boolean isStart) {
        if (isStart) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // 延时120分钟
            handler.postDelayed(refreshRunnable, 120 * 60 * 1000);
        } else {
            // With false, pending runs are removed and handler is dropped. Calling it again, or
            // when nothing was started, does nothing.
            if (handler != null) {
                handler.removeCallbacks(refreshRunnable);
                handler = null;
            }
        }
    }

    /**
     * Example: a count of 3 broadcasts BADGE_COUNT_UPDATE with badge_count=3, this package name
     * and the launcher activity class. Nothing is sent if no launcher activity is found for this
     * package.
     */
    public static void updateBadgeCount(Context context, int count) {
        String launcherClassName = getLauncherActivityName(context);
        if (launcherClassName == null) {
            return;
        }

        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    /**
     * Queries every activity that answers MAIN with the LAUNCHER category and returns the first
     * one whose package equals this app's package, ignoring case. Returns null if none matches.
     */
    public static String getLauncherActivityName(Context context) {

        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);

        for (ResolveInfo res : resolveInfoList) {
            String pkg = res.activityInfo.applicationInfo.packageName;
            String actName = res.activityInfo.name;
            if (pkg.equalsIgnoreCase(context.getPackageName())) {
                return actName;
            }
        }

        return null;
    }
}
