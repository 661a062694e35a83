package com.mellenia.mirbox;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.mir.mirnetwork.OkHttpClientInstance;
import com.mellenia.mirbox.service.login.LoginManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import standin.BoxServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests and the start command run it (robolectric.properties names it): it first stores the
 * setting that points the app at the stand-in server, as a person would, then starts as App does.
 */
public class StandinApp extends App {
    /**
     * Config.serviceUrlKey. Written by its value: reading Config here would load it, and Config reads the
     * setting once, when it is first loaded.
     */
    public static final String SERVICE_URL_KEY = "ke_service_url";
    private static BoxServer server;

    /** The stand-in server of this test run, started on first use. */
    public static synchronized BoxServer server() {
        if (server == null) {
            try {
                server = BoxServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(SERVICE_URL_KEY, server().baseUrl()).commit();
        // Each test gets a new application; App keeps the first one it saw.
        App.instance = null;
        // androidx's FileProvider keeps the file roots (the data folders) of the first application it saw:
        // a later test's downloads would not be found under them.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ThreadPoolExecutor start = (ThreadPoolExecutor) LoginManager.getExecutor();
        long done = start.getCompletedTaskCount();
        super.onCreate();
        // App.onCreate leaves the rest of its start (storage, web view, downloads, the open API database) to that
        // executor: the test begins when it is done, or a screen opened at once would create the database as well.
        for (long end = System.currentTimeMillis() + 20_000; start.getCompletedTaskCount() == done; ) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the start did not end");
            }
            sleep();
        }
    }

    /**
     * Robolectric ends the app after each test. The answers to its requests still on the way are handled now,
     * by this app: the next test's app shares the main looper and would get them, with its own session and screens.
     */
    @Override
    public void onTerminate() {
        okhttp3.Dispatcher calls = OkHttpClientInstance.getClient().dispatcher();
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; ) {
            int waiting = calls.runningCallsCount() + calls.queuedCallsCount();
            Screens.idle();
            if (waiting == 0 && calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                break;
            }
            sleep();
        }
        // FileDownloader hands its callbacks to the main thread in batches, 10 ms apart, and sends no more while a
        // batch waits: one dropped with this test's main thread would silence every later download
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        super.onTerminate();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
