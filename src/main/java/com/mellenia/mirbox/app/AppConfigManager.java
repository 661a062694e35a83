/*
 * Keeps one lazily created, cached copy of the app configuration response and answers lookups by
 * key through a callback. queryAppConfig checks memory first, then the SharedPreferences entry
 * app_config, and hands the request to fetchAppConfig only when neither has a response.
 * cachedResponse is shared state, filled at most once by loadCachedConfig.
 */
package com.mellenia.mirbox.app;

import com.mellenia.mirbox.common.sharedpreference.SharedPreferencesCache;
import com.mellenia.mirbox.model.QueryAppConfigResponse;

import java.util.List;

public class AppConfigManager {

    public static AppConfigManager instance;
    public QueryAppConfigResponse cachedResponse;

    /**
     * Double-checked creation under the class lock, so concurrent first callers share one
     * instance.
     */
    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }

        return instance;
    }

    public interface QueryConfigCallback {
        void onResult(QueryAppConfigResponse.Item itemResponse);
    }

    public void queryAppConfig(String key, QueryConfigCallback callback) {
        if (cachedResponse == null) {
            cachedResponse = loadCachedConfig();
        }

        if (cachedResponse == null) {
            fetchAppConfig(key, callback);
        } else {

            dispatchConfigItem(cachedResponse, key, callback);
        }
    }

    public interface InitCallback {

    }

    public final void fetchAppConfig(String key, QueryConfigCallback callback) {


    }


    /**
     * A null response, or a null or empty data_list, yields onResult(null). Otherwise the callback
     * gets response.getItem(key). A null callback is simply skipped.
     */
    public final void dispatchConfigItem(QueryAppConfigResponse response, String key,
                                    QueryConfigCallback callback) {
        if (response == null || response.data_list == null || response.data_list.size() <= 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        if (callback != null) {
            callback.onResult(response.getItem(key));
        }
    }

    /**
     * Reads SharedPreferences only while nothing is cached, and later calls return the same
     * object.
     */
    public final QueryAppConfigResponse loadCachedConfig() {
        if (cachedResponse == null) {
            cachedResponse = SharedPreferencesCache.getInstance().get("app_config", QueryAppConfigResponse.class);
        }
        return cachedResponse;
    }

    public interface QueryConfigClassCallback<T> {

    }
}
