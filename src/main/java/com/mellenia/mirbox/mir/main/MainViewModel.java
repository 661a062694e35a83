/*
 * Builds the four bottom-navigation tabs when the page is attached, then sends two server
 * requests. The app-init reply's update info is copied into static AppUpdateInfo fields and may
 * open the update dialog. The device-report reply's id is saved to preferences, Config and the
 * logger. The getters and deselectAll read tabs, which is only created in onPageSet, so they need
 * that call to have happened first.
 */
package com.mellenia.mirbox.mir.main;

import com.tellanix.glog.GLog;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.business.MainTab;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.mir.SpKeyConstants;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.mir.model.AppInitResponse;
import com.mellenia.mirbox.mir.model.RepDevInfoResponse;
import com.mellenia.mirbox.mir.model.UpdateVersionInfo;
import com.mellenia.mirbox.ui.update.AppUpdateInfo;

import java.util.HashMap;
import java.util.Map;

public class MainViewModel extends PageWrapper {

    /**
     * Keyed by "home", "discover", "ranking" and "mine"; the getters below depend on these exact
     * strings.
     */
    public Map<String, MainTab> tabs;

    @Override
    public void onPageSet() {
        // Each call builds a new map of new MainTab objects, so any selection state held by
        // earlier tabs is dropped.
        tabs = new HashMap<>();
        // Each tab gets a label and two icon resource names, the one with "_selected" first.
        tabs.put("home", new MainTab("首页", "icon_home_selected", "icon_home"));
        tabs.put("discover", new MainTab("发现", "icon_find_selected", "icon_find"));
        tabs.put("ranking", new MainTab("排行", "icon_qu_selected", "icon_qu"));
        tabs.put("mine", new MainTab("我的", "icon_me_selected", "icon_me"));

        checkUpdate();

        // The cached server device id (empty by default) is loaded before the report request, so
        // Config.deviceId has a value while the reply is pending; a non-null reply overwrites it.
        Config.deviceId = SharedPreferencesUtil.getDefault().get(SpKeyConstants.deviceIdServerKey, "");

        ZZSServerApi.reportDeviceInfo(this, new AbstractReqCallback<RepDevInfoResponse>(false) {
            @Override
            public void handleResultCode(String errCode, String errMsg, RepDevInfoResponse obj) {
                super.handleResultCode(errCode, errMsg, obj);
                // With a null body, the stored id and Config.deviceId keep their values, but the
                // log record call below still runs.
                if (obj != null) {
                    SharedPreferencesUtil.getDefault().put(SpKeyConstants.deviceIdServerKey, obj.deviceId);
                    Config.deviceId = obj.deviceId;
                    GLog.setDeviceId(Config.deviceId);
                }
                GLog.logRecord("", "", "");
            }
        });
    }

    public final void checkUpdate() {

        // checkUpdate reads page for the request and again for navigation, so page must be
        // non-null when it is called.
        ZZSServerApi.initApp(page.getLoginInfo(), new AbstractReqCallback<AppInitResponse>() {
            @Override
            public void handleResultCode(String errCode, String errMsg, AppInitResponse obj) {
                super.handleResultCode(errCode, errMsg, obj);

                // Only result code "0" with a non-null body and non-null updateInfo changes
                // AppUpdateInfo; otherwise its static fields keep their previous values.
                if (errCode.equals("0")) {
                    if (obj != null) {
                        UpdateVersionInfo updateInfo = obj.updateInfo;
                        if (updateInfo != null) {
                            // All six fields are copied before the showTip check, so AppUpdateInfo
                            // reflects the latest reply even when no dialog opens.
                            AppUpdateInfo.showTip = updateInfo.isTip;
                            AppUpdateInfo.forceLevel = updateInfo.isForce;
                            AppUpdateInfo.needUpdate = updateInfo.isUpate; //是否需要更新
                            AppUpdateInfo.versionName = updateInfo.appVersion;
                            AppUpdateInfo.downloadUrl = updateInfo.updateUrl;
                            AppUpdateInfo.updateNotes = updateInfo.updateContent;
                            // The update dialog opens only when showTip, copied from isTip, is
                            // non-zero. The whole updateInfo is passed to it as data.
                            if (AppUpdateInfo.showTip != 0) {
                                page.navigate("dialog_update", obj.updateInfo, null);
                            }
                        }
                    }
                }
            }
        });

    }

    public MainTab getDiscoverTab() {
        return tabs.get("discover");
    }

    public MainTab getHomeTab() {
        return tabs.get("home");
    }

    public MainTab getMineTab() {
        return tabs.get("mine");
    }

    public MainTab getRankingTab() {
        return tabs.get("ranking");
    }

    public void deselectAll() {
        // Every entry gets the same value, so the HashMap's iteration order does not matter here.
        for (Map.Entry<String, MainTab> entry : tabs.entrySet()) {
            entry.getValue().setSelected(false);
        }
    }
}
