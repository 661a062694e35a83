/*
 * Backs the about screen. It shows the app version, logs and opens the privacy policy, service
 * protocol and system permission pages, and flips a stored gray-mode preference after a burst of
 * quick taps on the version. version starts as the manifest version name and is replaced in
 * onPageSet by "Android " plus getAppVersion. grayMode is read from the testOpenKey preference
 * when the object is built and rewritten together with the preference on each toggle.
 */
package com.mellenia.mirbox.business.me.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.mir.SpKeyConstants;
import com.quararex.mcommon.util.ManifestUtil;

import java.util.HashMap;
import java.util.Random;

public class AboutUsViewModel extends PageWrapper {

    @Bindable
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
        notifyPropertyChanged(139);
    }

    /**
     * Initialised when the object is built; onPageSet replaces it, so the manifest name is visible
     * only until the page is set.
     */
    public String version = ManifestUtil.getVersionName(App.getInstance().getApplicationContext());


    @Override
    public void onPageSet() {
        setVersion("Android " + getAppVersion());
    }


    public final String getAppVersion() {
        PackageInfo packageInfo = null;
        PackageManager packageManager = page.getApplicationContext().getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(page.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String packInfoStr = "";
        if (packageInfo != null) {
            packInfoStr = packageInfo.versionName + "." + packageInfo.versionCode;
        }
        return packInfoStr;
    }

    public void openPrivacyPolicy() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "about");
        PvLog.logButtonEvent("about", "about_privacy_policy", params);
        page.setFlag(Config.privacyUrl, true);
    }

    public void openServiceProtocol() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "about");
        PvLog.logButtonEvent("about", "about_service_protocol", params);
        page.setFlag(Config.agreementUrl, true);
    }

    /**
     * 进入或关闭测试模式
     */
    public int clickCount = 0;
    /**
     * Drawn once per instance from 15 to 24 inclusive, so the number of quick taps needed changes
     * between instances.
     */
    public final int clickThreshold = new Random().nextInt(10) + 15;
    public long lastClickTime;

    /**
     * Taps 500 ms or more apart restart the count at 1, and quicker taps add one until the
     * threshold. With threshold 15, the 16th quick tap toggles the mode.
     */
    public void onVersionClick() {
        // On the first tap lastClickTime is still 0, so the difference is huge and the count
        // starts at 1.
        if (System.currentTimeMillis() - lastClickTime >= 500) {
            lastClickTime = System.currentTimeMillis();
            clickCount = 1;
        } else if (clickCount < clickThreshold) {
            lastClickTime = System.currentTimeMillis();
            clickCount++;
        } else {
            // The new state comes from the stored preference rather than the grayMode field. The
            // flipped value is written back and then mirrored into grayMode through setGrayMode,
            // which notifies binding id 63.
            boolean isOpen = SharedPreferencesUtil.getDefault().get(SpKeyConstants.testOpenKey, false);
            if (isOpen) {
                Toast.makeText(App.getInstance(), "您已关闭gray模式, 重启生效(点击了 " + clickCount + "次", Toast.LENGTH_SHORT).show();
                SharedPreferencesUtil.getDefault().put(SpKeyConstants.testOpenKey, false);
                setGrayMode(false);
            } else {
                Toast.makeText(App.getInstance(), "您已开启gray模式, 重启生效(点击了 " + clickCount + "次", Toast.LENGTH_SHORT).show();
                SharedPreferencesUtil.getDefault().put(SpKeyConstants.testOpenKey, true);
                setGrayMode(true);
            }
            // Resetting to 0 means that a further quick tap counts as 1 through the else-if
            // branch.
            clickCount = 0;
        }
    }

    @Bindable
    public boolean isGrayMode() {
        return grayMode;
    }

    public void setGrayMode(boolean grayMode) {
        this.grayMode = grayMode;
        notifyPropertyChanged(63);
    }

    /**
     * Reads the same key the toggle writes, so the bound flag matches the stored state when the
     * object is built.
     */
    public boolean grayMode = SharedPreferencesUtil.getDefault().get(SpKeyConstants.testOpenKey, false);

    /**
     * 系统权限
     */
    public void openSystemPermission() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "about");
        PvLog.logButtonEvent("about", "about_system_permission", params);
        page.openUrl("system");
    }
}
