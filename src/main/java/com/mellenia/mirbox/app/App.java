/*
 * Sets up process-wide services when the application process starts. onCreate gives WebView a
 * per-process data directory on Android P and later, and records the singleton. It then sets up,
 * on the main thread, the context holders, the package install receiver, GLog, activity foreground
 * tracking, a chained crash handler, HTTP, MobSDK and the image loaders. Slower setup runs
 * afterwards on LoginManager's executor and reads the context through ContextReference.
 * initCrashReport writes version and channel into Config's static fields, and initGLog reads
 * Config's server settings.
 */
package com.mellenia.mirbox.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tellanix.glog.GLog;
import com.tellanix.glog.GLogConfig;
import com.mob.MobSDK;
import com.mirovik.download.Download;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.constant.WebViewConfig;
import com.mellenia.mirbox.common.json.JsonUtil;
import com.mellenia.mirbox.common.network.Response;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.util.CacheUtil;
import com.mellenia.mirbox.common.x5WebView.WebViewUtils;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.mirwelcome.WelcomeActivity;
import com.mellenia.mirbox.mir.model.EventGamePackage;
import com.mellenia.mirbox.model.ToBackground;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.openapi.db.OpenApiDBManager;
import com.mellenia.mirbox.service.login.LoginManager;
import com.mellenia.mirbox.ui.common.util.FrescoUtil;
import com.quararex.mcommon.file.FileUtil;
import com.quararex.mcommon.network.Http;
import com.quararex.mcommon.network.HttpPolicyHandler;
import com.quararex.mcommon.support.ContextReference;
import com.quararex.mcommon.support.image.ShowImageActivity;
import com.quararex.mcommon.util.ImageSelecter;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.ManifestUtil;
import com.quararex.mcommon.util.PicassoUtil;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.util.SystemInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import thirdpart.com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class App extends Application {
    /**
     * Set only in onCreate and null before it, so getInstance and showToast depend on onCreate
     * having run.
     */
    public static App instance;

    public static final String TAG = App.class.getSimpleName();

    /**
     * These wrappers are called from the background task in onCreate, and each only delegates to
     * the matching init method.
     */
    public static void initStorageAndWebView(Context context) {
        initFileAndWebViewUtils(context);
    }

    public static void initAppInfo(Context context) {
        initCrashReport(context);
    }

    public static void initX5WebView(Context context) {
        initX5Environment(context);
    }

    public static void initFileAndWebViewUtils(Context context) {
        FileUtil.ensureDir(ImageSelecter.getImageDir(context));
        WebViewUtils.init(context);
    }

    /**
     * Walks the running app processes and returns the name of the one whose pid equals this
     * process's pid. Returns null for a null context or when no entry matches.
     */
    public static String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Copies channel and version from the manifest into Config before Bugly starts. The reported
     * version is versionName, a dot, then versionCode, so name 1.2.0 and code 15 give 1.2.0.15.
     * The device id from SystemInfo becomes the crash report user id.
     */
    public static void initCrashReport(Context context) {
        Config.channelCode = ManifestUtil.getMetaData(context, "CHANNEL_CODE");
        Config.versionCode = ManifestUtil.getVersionCode(context);
        Config.versionName = ManifestUtil.getVersionName(context);
        CrashReport.initCrashReport(context);
        CrashReport.setAppVersion(context, Config.versionName + "." + Config.versionCode);
        CrashReport.setAppChannel(context, Config.channelCode);
        CrashReport.setUserId(context, new SystemInfo(context).getDeviceId());
    }

    public static void initPullToRefresh() {
        initLoadingLayoutResources();
    }

    public static String getTag() {
        return TAG;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install needs the base context attached, so it must follow the super call.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public final void initMobSdk() {
        MobSDK.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android P, an app's processes may not share one WebView data directory. Any process
        // whose name differs from the package name therefore gets its own suffix.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = App.this.getProcessName(App.this);
            String packageName = App.this.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        if (instance == null) {
            instance = this;
        }

        // ContextReference must be initialised here because the background task below reads the
        // context through ContextReference.get().
        ContextReference.init(this);
        Utils.init(this);
        registerPackageReceiver();
        initGLog();
        initActivityManagerCallbacks();
        setUncaughtExceptionHandler();
        initOptional();
        initHttp();
        initMobSdk();
        initImageLoaders(this);

        // Runs the remaining setup in the listed order on LoginManager's executor, and onCreate
        // returns without waiting for it.
        LoginManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                initStorageAndWebView(ContextReference.get());
                initAppInfo(ContextReference.get());
                initX5WebView(ContextReference.get());
                Download.init(ContextReference.get());
                initPullToRefresh();
                OpenApiDBManager.getInstance().saveCurrentAppInfo(ContextReference.get());
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Asks the user, by toast, to stop other running programs, then logs a LowMemory event
        // through GLog.
        showToast("系统内存不足，请停止某些正在运行的其他程序！");
        //统计事件
        GLog.logEvent(this, "LowMemory");
    }

    public static void showToast(CharSequence msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void initImageLoaders(Context context) {
        PicassoUtil.init(context);
        FrescoUtil.initFresco(context);
        ShowImageActivity.setTag("User");
    }

    public static void initX5Environment(Context context) {
        // Turns WebViewConfig.enabled off before X5 core initialisation starts. Both callbacks are
        // empty, so the load result changes nothing here.
        WebViewConfig.enabled = false;

        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean loaded) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }

    /**
     * ActivityManager相关初始化
     */
    public final void initActivityManagerCallbacks() {
        com.quararex.mcommon.activity.ActivityManager.getInstance().register(App.this);
        com.quararex.mcommon.activity.ActivityManager.getInstance()
                .setRunningCallback(new com.quararex.mcommon.activity.ActivityManager.RunningCallback() {
            // Acts only when one of three login activities, matched by simple class name, comes to
            // the front. With a non-empty stored sessionId it opens the home tab and closes the
            // login screen. Otherwise, if no MainActivity is tracked, it starts WelcomeActivity in
            // a new task and finishes the login screen and every listed activity. Renaming those
            // classes disables this.
            @Override
            public void onForeground(Activity activity) {
                if (activity == null) {
                    return;
                }

                if (activity.getClass().getSimpleName().equals("CmccLoginActivity")
                        || activity.getClass().getSimpleName().equals("LoginAuthActivity")
                        || activity.getClass().getSimpleName().equals("LoginInputPhoneActivity")) {
                    boolean isMainActivityExists = false;
                    List<Activity> activities = com.quararex.mcommon.activity.ActivityManager.getActivityList(activity, false);
                    for (Activity atiObj : activities) {
                        if (atiObj.getClass().getSimpleName().equals("MainActivity")) {
                            isMainActivityExists = true;
                            break;
                        }
                    }
                    UserLoginResponse userLoginModel = SessionHelper.getUserLoginResponse();
                    String userToKen = userLoginModel != null ? userLoginModel.sessionId : "";
                    if (!StringUtil.isEmpty(userToKen)) {

                        MainActivity.openHomeTab(activity);
                        activity.finish();
                    } else if (!isMainActivityExists) {
                        Intent intent = new Intent(activity, WelcomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                        for (Activity atiObj : activities) {
                            com.quararex.mcommon.activity.ActivityManager.getInstance().finishActivity(atiObj);
                        }
                    }
                }
            }

            // Every move to the background is posted on the default EventBus as a ToBackground
            // event.
            @Override
            public void onBackground(Activity activity) {
                EventBus.getDefault().post(new ToBackground());
            }
        });
    }

    /**
     * 注册 Package 广播接收器
     */
    public final void registerPackageReceiver() {
        // Turns install and removal broadcasts into game package events. The package: prefix is
        // stripped, so package:com.example.game becomes com.example.game, and it is paired with 1
        // when added and 0 when removed.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                    RefreshManager.postGamePackage(new EventGamePackage(intent.getDataString().replace("package:", ""), 1));
                } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                    RefreshManager.postGamePackage(new EventGamePackage(intent.getDataString().replace("package:", ""), 0));
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        registerReceiver(receiver, filter);
    }

    /**
     * 处理未捕获的异常
     */
    public final void setUncaughtExceptionHandler() {
        // The previous default handler is captured before it is replaced, so the new handler can
        // finish all tracked activities and then chain to it.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                com.quararex.mcommon.activity.ActivityManager.getInstance().finishAll();
                defaultHandler.uncaughtException(t, e);
            }
        });
    }

    /**
     * HTTP相关初始化
     */
    public final void initHttp() {
        // CacheUtil.init must come before builder.setCache reads CacheUtil.getCache(). An
        // IOException in this block is only printed, and startup continues.
        try {
            // 缓存
            CacheUtil.init(this);

            HttpPolicyHandler.Builder builder = HttpPolicyHandler.newBuilder(this);
            builder.setConnectTimeout(10000L);
            builder.setReadTimeout(10000L);
            builder.setPolicies(null);
            builder.setCache(CacheUtil.getCache());
            Http.init(this, builder.build(), new Http.Init() {
                @Override
                public String getLogUrl(String requestUrl) {
                    // 返回将日志打印的URL
                    return requestUrl.replaceAll(".*/(\\w+?)\\?.*", "$1");
                }

                // Parses the body as a Response and returns its code and message, so return_code 0
                // with return_message ok gives {"0", "ok"}. A null, blank or unparsable body gives
                // the fixed fallback code and an empty message.
                @Override
                public String[] parseCodeAndMessage(String responseString) {
                    // 返回返回码和返回消息字符串，用于错误提示
                    String[] codeAndMessage = new String[2];
                    if (responseString == null || TextUtils.isEmpty(responseString.trim())) {
                        codeAndMessage[0] = "-10869702";
                        codeAndMessage[1] = "";
                        return codeAndMessage;
                    }

                    try {
                        Response response = JsonUtil.fromJson(responseString, new TypeToken<Response<Object>>() {
                        }.getType());
                        if (response == null) {
                            // Throwing on a null parse result sends it to the same fallback as
                            // malformed JSON.
                            throw new JsonSyntaxException("Error format.");
                        }
                        codeAndMessage[0] = "" + response.return_code;
                        codeAndMessage[1] = response.return_message;
                        return codeAndMessage;
                    } catch (Exception e) {
                        L.error("Http", e.getMessage(), e);
                        codeAndMessage[0] = "-10869702";
                        codeAndMessage[1] = "";
                        return codeAndMessage;
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * GLog初始化
     */
    public final void initGLog() {


        Map<String, Object> glogSystemProperties = new HashMap<>();
        glogSystemProperties.put("appId", -1);
        glogSystemProperties.put("gameId", -1);
        glogSystemProperties.put("app_appid", -1);
        glogSystemProperties.put("productId", "mirbox");


        String logUrl = (Config.useCustomServer ? Config.serviceBaseUrl : "https://collector.example/") + "report/ge/app";

        GLog.init(this, logUrl, glogSystemProperties);
        // GLog is initialised with its debug output off. idNo and id_card are registered as
        // sensitive keys.
        GLogConfig.debugEnabled = false;
        GLog.setDebugEnabled(false);
        GLog.addSensitiveKeys(Arrays.asList("idNo", "id_card"));
    }

    /**
     * 初始化可选项
     */

    @SuppressLint("NewApi")
    public final void initOptional() {

    }

    /**
     * 下拉加载相关的初始化
     */
    public static void initLoadingLayoutResources() {
        // Sets the vertical header and footer layouts for pull-to-refresh. This runs from the
        // background task in onCreate.
        LoadingLayout.setHeaderVerticalLayoutResId(R.layout.pull_to_refresh_header_vertical);
        LoadingLayout.setFooterVerticalLayoutResId(R.layout.pull_to_refresh_footer_vertical);
    }

}
