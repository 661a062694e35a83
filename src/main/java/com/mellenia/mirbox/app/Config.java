package com.mellenia.mirbox.app;

import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.mir.SpKeyConstants;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Config {

    static {
        new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public static int flavorIndex = 0;

    public static String imei = "";

    public static String oaid = "";

    public static String androidId = "";

    public static String macAddress = "";

    public static String deviceModel = "";


    /**
     * The default is 0. initCrashReport overwrites this and the version fields with manifest
     * values.
     */
    public static String channelCode = "0";

    public static String versionName;
    public static String versionCode;


    /**
     * Read once when Config is first loaded. A later change to testOpenKey is not seen unless this
     * field is reassigned or the process restarts.
     */
    public static boolean privacyFlag = SharedPreferencesUtil.getDefault().get(SpKeyConstants.testOpenKey, false);

    public static String testServiceUrl = "https://backend-qa.example/";
    public static String testWebUrl = "https://site-qa.example/";

    public static String testServiceHost = "backend-qa.example";
    public static String testWebHost = "site-qa.example";

    public static String testGameUrl = "https://play-qa.example/";
    public static String testProtocolUrl = "https://terms-qa.example/";
    public static String testSdkUrl = "";
    public static String testSdkHost = "";

    public static String privacyUrlKey = "key_privacy_url";

    public static String serviceUrlKey = "ke_service_url";



}
