package com.mellenia.mirbox;

import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.mellenia.mirbox.app.App;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;

import standin.BoxServer;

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
        super.onCreate();
    }
}
