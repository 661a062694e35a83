package com.mellenia.mirbox.app;

import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.mir.SpKeyConstants;

public class Config {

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

    /**
     * Another backend for the API requests and web pages: a base URL ending in "/" (for example
     * "http://127.0.0.1:8080/") stored in the default SharedPreferences under serviceUrlKey. Read
     * once, like privacyFlag, so it must be stored before Config is first loaded. Without one, test
     * mode (privacyFlag) uses the test hosts above.
     */
    public static String customServerUrl = SharedPreferencesUtil.getDefault().get(serviceUrlKey, "");
    public static boolean useCustomServer = privacyFlag || !customServerUrl.isEmpty();
    public static String serviceBaseUrl = customServerUrl.isEmpty() ? testServiceUrl : customServerUrl;
    public static String gameBaseUrl = customServerUrl.isEmpty() ? testGameUrl : customServerUrl;
    public static String protocolBaseUrl = customServerUrl.isEmpty() ? testProtocolUrl : customServerUrl;
    public static String webBaseUrl = customServerUrl.isEmpty() ? testWebUrl : customServerUrl;

    public static String agreementUrlKey = "key_agreement_url";

    /**
     * Service agreement and privacy policy pages, from the protocol answers (WelcomeViewModel,
     * LoginHelperNew); "" until known.
     */
    public static String agreementUrl = "";
    public static String serviceUrl = "";
    public static String privacyUrl = "";

    /**
     * Device id the server gave in reportInfo; sent with every API request.
     */
    public static String deviceId = "";

    /**
     * Flow id of the current game authorization (gameAccount/authorization/initialize).
     */
    public static String flowId = "";

    /**
     * One-key login credentials from appInit.
     */
    public static String appId = "";
    public static String appKey = "";



}
