/*
 * Builds request URLs and form bodies for the account, game-account, payment, protocol and
 * home-page services, sends them through ZZSRequestExecutor, and hands each reply to an
 * AbstractReqCallback. Most endpoint methods fill an ApiParams, turn it into a GET URL through
 * buildApiUrl or buildBaseUrl (both end in buildFullUrl), and call requestApi. createOrder and
 * confirmOrder instead post a sorted form body through postWithParams. Both transports pass the
 * reply's "message" and "data" strings to parseResult, which deserializes "data" with the shared
 * gson into the callback's response type. Session ids are read from SessionHelper, and device and
 * flow ids from static Config fields, at the moment a URL or body is built, so whatever those hold
 * then is what gets sent.
 */
package com.mellenia.mirbox.mir.mirnetwork;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.tellanix.glog.model.IMEIUtil;
import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.business.me.revoke.RevokeInit;
import com.mellenia.mirbox.common.json.ApiParams;
import com.mellenia.mirbox.common.json.QuoteTypeAdapter;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.model.AppInitResponse;
import com.mellenia.mirbox.mir.model.ProtocolInfoResponse;
import com.mellenia.mirbox.mir.model.RepDevInfoResponse;
import com.mellenia.mirbox.mir.model.SmsLoginInitResponse;
import com.mellenia.mirbox.mir.model.SmsLoginSendResponse;
import com.mellenia.mirbox.mir.model.SmsLoginSessionResponse;
import com.mellenia.mirbox.mir.model.UeInitResponse;
import com.mellenia.mirbox.model.BoxHomeBannerResponse;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;
import com.mellenia.mirbox.model.GamePayConfirmorderResponse;
import com.mellenia.mirbox.model.GamePayInfoResponse;
import com.mellenia.mirbox.model.GamePayOrderListResponse;
import com.mellenia.mirbox.model.GamePayOrderResponse;
import com.mellenia.mirbox.model.GamePayRoleListResponse;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse;
import com.mellenia.mirbox.model.authGame.AuthActionResponse;
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse;
import com.mellenia.mirbox.model.authGame.GameAddAcctResponse;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.model.authGame.GameListResponse;
import com.mellenia.mirbox.model.me.AccountInfo;
import com.mellenia.mirbox.model.me.AccountJade;
import com.mellenia.mirbox.model.me.Avatarlist;
import com.quararex.mcommon.util.ManifestUtil;
import com.quararex.mcommon.util.StringUtil;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 服务接口
 */
public class ZZSServerApi {

    /**
     * One Gson instance used by fromJson, and so by every parseResult call. The QuoteTypeAdapter
     * factory registered here therefore applies to every response type this class parses.
     */
    public static Gson gson = new GsonBuilder().registerTypeAdapterFactory(new QuoteTypeAdapter()).create();

    /**
     * Built through buildApiUrl, so the URL carries the default query fields but no sessionId. The
     * caller supplies the flow id rather than taking it from Config.
     */
    public static void smsLogin(Object context, String smsCode, String phone, String flowId, AbstractReqCallback<SmsLoginSessionResponse> callback) {
        ApiParams params = new ApiParams().append("flowId", flowId).append("smsCode", smsCode).append("phone", phone);
        String url = buildApiUrl("account/authen/smsLogin", params);
        requestApi(context, url, callback);
    }

    public static void sendSms(Object context, String phoneNumber, String captchaInfo, boolean isVoice,String  flowId, AbstractReqCallback<SmsLoginSendResponse> callback) {
        ApiParams params = new ApiParams().append("flowId", flowId);
        // phone, smsType and voiceSms are added only when a phone number is given. For example,
        // isVoice true gives voiceSms=2 and false gives voiceSms=0.
        if (!StringUtil.isEmpty(phoneNumber)) {
            params.append("phone", phoneNumber).append("smsType", "SMS_LOGIN").append("voiceSms", isVoice ? "2" : "0");
        }
        // captchaInfo is appended whether or not a phone number was given.
        params.append("captchaInfo", captchaInfo);

        String url = buildApiUrl("account/authen/sendSms", params);
        requestApi(context, url, callback);
    }

    public static void setRealInfo(Object context, String flowId, String name, String idcard, AbstractReqCallback<String> callback) {
        ApiParams params = new ApiParams().append("idcard", idcard).append("name", name).append("ueAppId", "YOUR_UE_APP_ID").append("flowId", flowId);
        // Unlike the SMS login calls, this uses needSessionId true, so the current sessionId is
        // included, or an empty sessionId= when no login response is stored.
        String url = buildBaseUrl("account/authen/setRealInfo", params, true);
        requestApi(context, url, callback);
    }

    public static void initSmsLogin(Object context, AbstractReqCallback<SmsLoginInitResponse> callback) {
        // loginType is the only business parameter. The default uniqueId, version, appVersion and
        // deviceId fields are still added by buildFullUrl.
        ApiParams params = new ApiParams().append("loginType", "SMS_LOGIN");
        String url = buildApiUrl("account/authen/initialize", params);
        requestApi(context, url, callback);
    }

    /**
     * Replies with the same SmsLoginSessionResponse type as smsLogin, and like it is sent without
     * a sessionId.
     */
    public static void localPhoneLogin(Object context, String token, AbstractReqCallback<SmsLoginSessionResponse> callback) {
        ApiParams params = new ApiParams().append("token", token);
        String url = buildApiUrl("account/authen/localPhoneLogin", params);
        requestApi(context, url, callback);
    }

    public static void getAccountInfo(Object context, AbstractReqCallback<AccountInfo> callback) {
        // The params object has no entries, so buildFullUrl appends no trailing '&' and the URL
        // ends at the sessionId field.
        String url = buildBaseUrl("account/info", new ApiParams(), true);
        requestApi(context, url, callback);
    }

    public static void setNickname(Object context, String nickname, AbstractReqCallback<String> callback) {
        ApiParams params = new ApiParams().append("nickname", nickname); //昵称
        String url = buildBaseUrl("account/info/setNickname", params, true);
        requestApi(context, url, callback);
    }

    public static void setSex(Object context, int sex, AbstractReqCallback<String> callback) {
        // The sex value is sent as the int the caller passes; no range is checked here.
        ApiParams params = new ApiParams().append("sex", sex); //性别
        String url = buildBaseUrl("account/info/setSex", params, true);
        requestApi(context, url, callback);
    }

    public static void getSystemAvatarList(Object context, AbstractReqCallback<Avatarlist> callback) {
        ApiParams params = new ApiParams();
        String url = buildBaseUrl("account/info/systemAvatarList", params, true);
        requestApi(context, url, callback);
    }

    public static void setAvatar(Object context, String avatarUrl, AbstractReqCallback<String> callback) {
        // The avatarUrl argument is sent under the key avatarId.
        ApiParams params = new ApiParams().append("avatarId", avatarUrl); //头像
        String url = buildBaseUrl("account/info/setAvatar", params, true);
        requestApi(context, url, callback);
    }

    public static void picCheckAddGameAccount(Object context, String nickname, String captchaInfo, AbstractReqCallback<GameAddAcctResponse> callback) {
        // The flow id comes from the static Config.flowId rather than a parameter, so the value
        // stored there at call time is the one sent.
        ApiParams params = new ApiParams()
                .append("nickname", nickname)
                .append("flowId", Config.flowId)
                .append("captchaInfo", captchaInfo);
        String url = buildBaseUrl("gameAccount/authorization/picCheckAddGameAccount", params, true);
        requestApi(context, url, callback);
    }

    /**
     * Sends the same Config.flowId as picCheckAddGameAccount, but without captchaInfo and to the
     * addGameAccount path.
     */
    public static void createAccount(Object context, String nickname, AbstractReqCallback<GameAddAcctResponse> callback) {
        ApiParams params = new ApiParams()
                .append("flowId", Config.flowId)
                .append("nickname", nickname);
        String url = buildBaseUrl("gameAccount/authorization/addGameAccount", params, true);
        requestApi(context, url, callback);
    }

    public static void getGameAccountList(Object context, AbstractReqCallback<AcctGameInfoListResponse> callback) {
        ApiParams params = new ApiParams();
        String url = buildBaseUrl("gameAccount/info/getGameList", params, true);
        requestApi(context, url, callback);
    }

    public static void getGameAccountDetails(Object context, String gameId, AbstractReqCallback<GameAcctDetailListResponse> callback) {
        ApiParams params = new ApiParams().append("gameId", gameId); //游戏ID
        String url = buildBaseUrl("gameAccount/info/getAccountList", params, true);
        requestApi(context, url, callback);
    }

    /**
     * Changes the nickname of a single game account, identified by gameAccountId.
     */
    public static void setGameNickname(Object context, String gameAccountId, String nickname, AbstractReqCallback<GameAddAcctResponse> callback) {
        ApiParams params = new ApiParams()
                .append("gameAccountId", gameAccountId)
                .append("nickname", nickname); //昵称
        String url = buildBaseUrl("gameAccount/info/setNickname", params, true);
        requestApi(context, url, callback);
    }

    /**
     * Unlike picCheckAddGameAccount, this takes the flow id as an argument instead of reading
     * Config.flowId.
     */
    public static void picCheckSetNickname(Object context, String flowId,String captchaInfo, AbstractReqCallback<GameAddAcctResponse> callback) {
        ApiParams params = new ApiParams()
                .append("captchaInfo", captchaInfo)
                .append("flowId", flowId);
        String url = buildBaseUrl("gameAccount/info/picCheck4SetNickname", params, true);
        requestApi(context, url, callback);
    }

    public static void initGameAuthorization(Object context, String gameId, AbstractReqCallback<GameAuthInitResponse> callback) {
        ApiParams params = new ApiParams().append("gameId", gameId);
        String url = buildBaseUrl("gameAccount/authorization/initialize", params, true);
        requestApi(context, url, callback);
    }

    /**
     * The reply is parsed as SmsLoginInitResponse, the same type the SMS login initialization
     * returns.
     */
    public static void sendDeletionSms(Object context, String gameAccountId, AbstractReqCallback<SmsLoginInitResponse> callback) {
        ApiParams params = new ApiParams().append("gameAccountId", gameAccountId); //游戏账号ID
        String url = buildBaseUrl("gameAccount/deletion/sendSms", params, true);
        requestApi(context, url, callback);
    }

    public static void verifyDeletionCode(Object context, String flowId, String smsCode, AbstractReqCallback<Void> callback) {
        // Pairs the code with the caller's flowId. The callback's type parameter is Void.
        ApiParams params = new ApiParams().append("smsCode", smsCode).append("flowId", flowId);
        String url = buildBaseUrl("gameAccount/deletion/verifyCode", params, true);
        requestApi(context, url, callback);
    }

    /**
     * Sends the current sessionId to the logout path. Nothing in this method clears the session
     * held by SessionHelper.
     */
    public static void logout(Object context, AbstractReqCallback<String> callback) {
        ApiParams params = new ApiParams();
        String url = buildBaseUrl("account/authen/logout", params, true);
        requestApi(context, url, callback);
    }

    public static void initUeAuthen(Object context, String captchaInfo, AbstractReqCallback<UeInitResponse> callback) {
        // The captchaInfo argument is sent under the key hash.
        ApiParams params = new ApiParams().append("ueAppId", "YOUR_UE_APP_ID").append("hash",captchaInfo);
        String url = buildBaseUrl("account/authen/ueInit", params, true);
        requestApi(context, url, callback);
    }

    public static void reportDeviceInfo(Object context, AbstractReqCallback<RepDevInfoResponse> callback) {
        // Reads the MAC, IMEI and Android id through IMEIUtil using the application instance, plus
        // Config.oaid, at call time. The request goes through buildApiUrl, so it carries no
        // sessionId.
        ApiParams params = new ApiParams().append("mac", IMEIUtil.getMac(App.getInstance())).append("imei", IMEIUtil.getImei(App.getInstance())).
                append("androidId", IMEIUtil.getAndroidId(App.getInstance())).append("oaid", Config.oaid);
        String url = buildApiUrl("generic/device/reportInfo", params);
        requestApi(context, url, callback);
    }

    public static void initApp(Object context, AbstractReqCallback<AppInitResponse> callback) {
        // Passing null params makes buildFullUrl skip the parameter section, so the URL holds only
        // the default query fields.
        String url = buildApiUrl("boxsvs/appInit", null);
        requestApi(context, url, callback);
    }

    public static void initAccountRevoke(Object context, AbstractReqCallback<RevokeInit> callback) {
        ApiParams params = new ApiParams();
        String url = buildBaseUrl("account/deletion/initialize", params, true);
        requestApi(context, url, callback);
    }

    public static void getProtocolInfo(Object context, String gameId,String origin,int version,int force, AbstractReqCallback<ProtocolInfoResponse> callback) {
        // scene is always sent as an empty string and platform as 1. The base URL is the protocol
        // server, not the service server.
        ApiParams params = new ApiParams()
                .append("gameId", gameId)
                .append("origin", origin)
                .append("scene", "")
                .append("currentVersion", version)
                .append("platform", 1)
                .append("force", force);
        // isDefault and needSessionId are both false, so the URL holds only params and starts them
        // with '?'.
        String url = buildFullUrl(Config.useCustomServer ? Config.protocolBaseUrl : "https://terms.example/", "agreement/group", params, false, false);
        // needHeaders is false, so unlike requestApi this GET carries none of the platform headers
        // from buildHeaders.
        executeGet(context, url, callback, false);
    }

    public static void getOrderedGameList(Object context, AbstractReqCallback<GameListResponse> callback) {
        ApiParams params = new ApiParams();
        // Goes through buildApiUrl, so no sessionId is sent, while getPayInfo and queryRole below
        // do send one.
        String url = buildApiUrl("pay/orderedGameList", params);
        requestApi(context, url, callback);
    }

    public static void getPayInfo(Object context, String gameId, AbstractReqCallback<GamePayInfoResponse> callback) {
        ApiParams params = new ApiParams().append("gameId", gameId);
        String url = buildBaseUrl("pay/getPayInfo", params, true);
        requestApi(context, url, callback);
    }

    public static void queryRoles(Object context, String gameId,String gameAccountId,String regionId, AbstractReqCallback<GamePayRoleListResponse> callback) {
        // regionId is sent under the key areaId.
        ApiParams params = new ApiParams()
                .append("gameId", gameId)
                .append("gameAccountId", gameAccountId)
                .append("areaId", regionId);
        String url = buildBaseUrl("pay/queryRole", params, true);
        requestApi(context, url, callback);
    }

    public static void createOrder(Object context, Map<String, String> params, AbstractReqCallback<GamePayOrderResponse> callback) {
        // The URL has no query string. Every field, including the common uniqueId, version,
        // appVersion, deviceId and sessionId, travels in the POST body. The caller's map has those
        // common entries merged into it in place.
        StringBuilder url = new StringBuilder();
        url.append(Config.useCustomServer ? Config.serviceBaseUrl : "https://api.example/").append("pay/order");
        postWithParams(context, url.toString(), params, callback);
    }

    public static void confirmOrder(Object context, String orderToken,String payTypeCode,String captchaInfo, AbstractReqCallback<GamePayConfirmorderResponse> callback) {
        // A fresh HashMap is built here so postWithParams can merge common fields into it. A null
        // or empty captchaInfo is later dropped from the body by toSortedNonEmpty.
        Map<String, String> params = new HashMap<>();
        params.put("orderToken", orderToken);
        params.put("payTypeCode", payTypeCode);
        params.put("captchaInfo", captchaInfo);
        StringBuilder url = new StringBuilder();
        url.append(Config.useCustomServer ? Config.serviceBaseUrl : "https://api.example/").append("pay/confirmOrder");
        postWithParams(context, url.toString(), params, callback);
    }

    public static void queryOrderList(Object context, String gameId,String gameAccountId,int orderState, String startTime,String endTime,int page,int count, AbstractReqCallback<GamePayOrderListResponse> callback) {
        // orderState is sent as category, and page and count as page and pageSize.
        ApiParams params = new ApiParams()
                .append("gameId", gameId)
                .append("gameAccountId", gameAccountId)
                .append("category", orderState)
                .append("beginTime", startTime)
                .append("endTime", endTime)
                .append("page", page)
                .append("pageSize", count);
        String url = buildBaseUrl("pay/queryOrderList", params, true);
        requestApi(context, url, callback);
    }

    public static void getOrderInfo(Object context, String orderId, AbstractReqCallback<GamePayOrderListResponse.GamePayOrderInfoResponse> callback) {
        ApiParams params = new ApiParams()
                .append("orderId", orderId);
        String url = buildBaseUrl("pay/getOrderInfo", params, true);
        requestApi(context, url, callback);
    }

    public static void getAuthenCode(Object context, String gameAccountId, AbstractReqCallback<AuthActionResponse> callback) {
        // Like picCheckAddGameAccount, this reads the flow id from Config.flowId at call time.
        ApiParams params = new ApiParams()
                .append("flowId", Config.flowId)
                .append("gameAccountId", gameAccountId);
        String url = buildBaseUrl("gameAccount/authorization/getAuthenCode", params, true);
        requestApi(context, url, callback);
    }

    public static void fastLogin(Object context, String gameSessionId, String gameId,String regionId,String roleId, AbstractReqCallback<AuthActionResponse> callback) {
        // regionId is sent as areaId and roleId as groupId. The request goes to the game server
        // base URL through buildUrlWithDefaults, so default fields and sessionId are included.
        ApiParams params = new ApiParams()
                .append("gameSessionId", gameSessionId)
                .append("gameId", gameId)
                .append("areaId", regionId)
                .append("groupId", roleId);

        String url = buildUrlWithDefaults(Config.useCustomServer ? Config.gameBaseUrl : "https://play.example/", "game/login/fastLogin", params, true);
        requestApi(context, url, callback);
    }

    public static void checkAuthenCode(Object context, String authenCode, String gameAccountId,String gameId,String regionId,String roleId, AbstractReqCallback<AuthActionResponse> callback) {
        // Uses the same areaId and groupId key mapping as fastLogin, plus Config.flowId and the
        // authentication code.
        ApiParams params = new ApiParams()
                .append("authenCode", authenCode)
                .append("gameAccountId", gameAccountId)
                .append("gameId", gameId)
                .append("flowId", Config.flowId)
                .append("areaId", regionId)
                .append("groupId",roleId);
        String url = buildUrlWithDefaults(Config.useCustomServer ? Config.gameBaseUrl : "https://play.example/", "game/login/checkAuthenCode", params, true);
        requestApi(context, url, callback);
    }

    public static void getBannerList(Object context, int bannerType, AbstractReqCallback<BoxHomeBannerResponse> callback) {
        // A home-page call built through buildApiUrl, so it sends no sessionId.
        ApiParams params = new ApiParams().append("bannerType", bannerType);
        String url = buildApiUrl("boxsvs/bannerList", params);
        requestApi(context, url, callback);
    }

    public static void getIndexColumn(Object context,AbstractReqCallback<BoxHomeIndexColumnResponse> callback) {
        ApiParams params = new ApiParams();
        String url = buildApiUrl("boxsvs/indexColumn", params);
        requestApi(context, url, callback);
    }

    /**
     * Asks whether the logged-in account may start a game now. Refusals come back as result codes
     * (for example "verify-realname"), which AbstractReqCallback handles; the reply type is the
     * caller's.
     */
    public static <T> void getLimits(Object context, AbstractReqCallback<T> callback) {
        // The request is built with needSessionId true and no extra parameters, so the answer
        // depends only on the session sent.
        String url = buildBaseUrl("account/limits", new ApiParams(), true);
        requestApi(context, url, callback);
    }

    public static void getBalance(Object context, String gameId, AbstractReqCallback<AccountJade> callback) {
        // Although it is a pay path, this goes through buildApiUrl, so no sessionId is added.
        ApiParams params = new ApiParams().append("gameId", gameId);
        String url = buildApiUrl("pay/queryBalance", params);
        requestApi(context, url, callback);
    }

    public static <T> void requestApi(Object context, String url, AbstractReqCallback<T> callback) {
        // Every endpoint that calls this sends a GET with the platform headers.
        executeGet(context, url, callback, true);
    }

    public static String urlEncode(String str) {
        try {
            // Null or empty input gives "", and an encoding failure also falls back to "".
            // URLEncoder uses form encoding, so a space becomes '+'.
            return (null == str || str.isEmpty()) ? "" : URLEncoder.encode(str, "UTF-8");
        } catch (Exception ex) {
            return "";
        }
    }

    public static String buildApiUrl(String method, ApiParams params) {
        // Uses the service base URL with default fields and without a sessionId.
        return buildBaseUrl(method, params, false);
    }

    public static String buildBaseUrl(String method, ApiParams params, boolean needSessionId) {
        // Config.useCustomServer picks Config.serviceBaseUrl; otherwise the fixed API host is
        // used.
        String baseUrl = Config.useCustomServer ? Config.serviceBaseUrl : "https://api.example/";
        return buildUrlWithDefaults(baseUrl, method, params, needSessionId);
    }

    public static String buildUrlWithDefaults(String baseUrl, String method, ApiParams params, boolean needSessionId) {
        // Always adds the default query fields. Only getProtocolInfo calls buildFullUrl directly
        // with isDefault false.
        return buildFullUrl(baseUrl,method,params,needSessionId,true);
    }

    /**
     * Concatenates base URL and method, then the optional default fields, the optional sessionId
     * and the params, choosing '?' or '&' so that only the first field opens with '?'. Trace: with
     * isDefault and needSessionId both true and one param, the result is
     * base+method+"?uniqueId=…&version=1.0.0&appVersion=…&deviceId=…&sessionId=…&"+params. With
     * both false, it is base+method+"?"+params. With only needSessionId true, it is
     * "?sessionId=…&"+params.
     */
    public static String buildFullUrl(String baseUrl, String method, ApiParams params, boolean needSessionId, boolean isDefault) {

        StringBuilder url = new StringBuilder();
        url.append(baseUrl);
        if (!TextUtils.isEmpty(method)) {
            url.append(method);
        }
        // Stays empty when no login response is stored, which produces a bare "sessionId=" field
        // rather than omitting it.
        String sessionId="";
        if (isDefault) {
            // A new random UUID with its hyphens removed, giving 32 hex characters, so every URL
            // built here is distinct.
            url.append("?uniqueId=").append(urlEncode(UUID.randomUUID().toString().replace("-", "")));
            url.append("&version=").append("1.0.0");
            url.append("&appVersion=").append(urlEncode(ManifestUtil.getVersionName(App.getInstance().getApplicationContext())));
            // deviceId and, below, sessionId are appended without urlEncode, unlike appVersion.
            url.append("&deviceId=").append(Config.deviceId);
        }
        if (needSessionId) {
            UserLoginResponse loginResponse = SessionHelper.getLoginResponse();
            if (loginResponse != null)
                sessionId = loginResponse.sessionId;
            if (isDefault) {
                url.append("&sessionId=").append(sessionId);
            } else {
                url.append("?sessionId=").append(sessionId);
            }
        }
        // Null or empty params add nothing, so the URL never ends with a dangling '?' or '&'.
        if (null != params && params.getCount() > 0) {
            if (isDefault || needSessionId) {
                url.append("&");
            } else {
                url.append("?");
            }
            url.append(params.build());
        }
        return url.toString();
    }

    /**
     * Produces the same common fields that buildFullUrl puts in a default query string, but as a
     * map for POST bodies. With needSessionId true and nobody logged in, sessionId is put as "",
     * which toSortedNonEmpty later drops.
     */
    public static Map<String, String> buildCommonParams(boolean needSessionId) {
        Map<String, String> commonParams = new HashMap<>();
        if (needSessionId) {
            UserLoginResponse loginResponse = SessionHelper.getLoginResponse();
            if (loginResponse == null)
                commonParams.put("sessionId", "");
            else
                commonParams.put("sessionId", loginResponse.sessionId);
        }
        // Values placed here are already URL-encoded, and buildQueryString does not encode them
        // again. deviceId and sessionId are stored as-is.
        commonParams.put("uniqueId", urlEncode(UUID.randomUUID().toString().replace("-", "")));
        commonParams.put("version", "1.0.0");
        commonParams.put("appVersion", urlEncode(ManifestUtil.getVersionName(App.getInstance().getApplicationContext())));
        commonParams.put("deviceId", Config.deviceId);
        return commonParams;
    }

    public static <T> void executeGet(Object context, String url, AbstractReqCallback<T> callback, boolean needHeaders) {
        // The headers map is null when needHeaders is false. Both outcomes end in the callback:
        // onResult through parseResult, onError directly.
        ZZSRequestExecutor.execute(new GLGetRequest(context, needHeaders ? buildHeaders() : null, url) {
            @Override
            public void onResult(String url, Map<?, ?> result) {
                // A null result map is reported with code "-122" and no parsed object.
                if (null == result) {
                    callback.handleResultCode("-122", "data is null",null);
                } else {
                    // message and data are cast to String. data is JSON text that parseResult
                    // deserializes.
                    String message = (String) result.get("message");
                    String data = (String) result.get("data");
                    parseResult(url, message, data, callback);
                }
            }

            @Override
            public void onError(Map<?, ?> error) {
                if (null != error) {
                    // A missing or empty code in the error map falls back to "-122". The message
                    // is passed through even when it is null.
                    String code = StringUtil.isEmpty((String)error.get("code")) ? "-122" : (String)error.get("code");
                    String message = (String)error.get("message");
                    callback.handleResultCode(code, message, null);
                } else {
                    // A null error map gives code "-122" with a fixed message.
                    callback.handleResultCode("-122", "未知错误", null);
                }
            }
        });
    }

    /**
     * Merges the common fields, including sessionId, into the caller's map in place. On a key
     * clash the common value replaces the caller's. A null map skips the merge and yields an empty
     * body.
     */
    public static <T> void postWithParams(Object context, String url, Map<String, String> params, AbstractReqCallback<T> callback) {
        if (params != null) {
            params.putAll(buildCommonParams(true));
        }
        // Sorting by key and dropping empty values gives a stable field order. For example {b=2,
        // a=1, c=""} becomes {a=1, b=2}.
        TreeMap<String, String> sortMap = toSortedNonEmpty(params);
        // toSortedNonEmpty returns null only for null or empty input, and that case posts "".
        String strParams = null != sortMap ? buildQueryString(sortMap) : "";
        executePost(context, url, strParams, callback, true);
    }

    /**
     * Null or size-zero input returns null rather than an empty map, so callers must check for
     * null. Otherwise it returns a new TreeMap in natural key order, without entries whose value
     * is null or empty. The input map is not changed.
     */
    public static TreeMap<String, String> toSortedNonEmpty(Map<String, String> oldmap) {
        if ((null == oldmap) || (oldmap.size() == 0)) {
            return null;
        }
        TreeMap<String, String> newMap = new TreeMap<>();
        Iterator<Map.Entry<String, String>> it = oldmap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (!TextUtils.isEmpty(entry.getValue())) {
                newMap.put(entry.getKey(), entry.getValue());
            }
        }
        return newMap;
    }

    /**
     * Joins entries as key=value pairs separated by '&', without encoding. For example {b=2, a=1}
     * gives "a=1&b=2", and null or empty input gives "".
     */
    public static String buildQueryString(Map<String, String> params) {
        TreeMap<String, String> sortMap = toSortedNonEmpty(params);
        if (sortMap == null) {
            return "";
        }
        StringBuilder requestParams = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = sortMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            requestParams.append(entry.getKey());
            requestParams.append("=");
            requestParams.append(entry.getValue());
            requestParams.append("&");
        }
        String strParams = requestParams.toString();
        // Removes the '&' left after the last pair. This is guarded by the length check, because a
        // map whose values were all empty yields "".
        strParams = strParams.length() > 0 ? strParams.substring(0, strParams.length() - 1) : strParams;
        return strParams;
    }

    public static <T> void executePost(Object context, String url, String params, AbstractReqCallback<T> callback, boolean needHeaders) {
        // Mirrors executeGet, including the "-122" fallbacks, except that the params string is
        // sent as the POST body.
        GLPostRequest request = new GLPostRequest(context, needHeaders ? buildHeaders() : null, url, params) {
            @Override
            public void onResult(String url, Map<?, ?> result) {
                if (null == result) {
                    callback.handleResultCode("-122", "data is null", null);
                } else {
                    String message = (String) result.get("message");
                    String data = (String) result.get("data");
                    parseResult(url, message, data, callback);
                }
            }

            @Override
            public void onError(Map<?, ?> error) {
                if (null != error) {
                    String code = StringUtil.isEmpty((String)error.get("code")) ? "-122" : (String)error.get("code");
                    String message = (String)error.get("message");
                    callback.handleResultCode(code, message, null);
                } else {
                    callback.handleResultCode("-122", "未知错误", null);
                }
            }
        };
        ZZSRequestExecutor.execute(request);
    }

    /**
     * Returns a new map on each call, so callers may change it. The same three fixed platform
     * values are sent on every request that asks for headers.
     */
    public static Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("hardware-platform", "1");
        headers.put("software-platform", "2");
        headers.put("deploy-platform", "4");
        return headers;
    }

    /**
     * Reports every outcome through callback.handleResultCode, passing the request URL, the server
     * message, and either the parsed object or null. The parsed object is non-null only when data
     * is non-blank JSON that Gson turns into a non-null value.
     */
    public static <T> void parseResult(String url, String message, String data, AbstractReqCallback<T> callback) {
        // data that is null, empty or whitespace-only skips Gson entirely and yields a null
        // result.
        if (null == data || TextUtils.isEmpty(data.trim())) {// 如果请求网络服务器接口失败，直接返回错误.
            callback.handleResultCode(url, message, null);
            return;
        }
        try {
            // The target type comes from callback.getResponseType(), so one parser serves every
            // endpoint's reply class.
            T result = fromJson(data, callback.getResponseType());
            // Gson gives null for JSON such as the literal null. That case is sent to the same
            // null-result path as malformed JSON.
            if (null == result) {
                throw new JsonSyntaxException("Error format.");
            }
            callback.handleResultCode(url, message, result);
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is caught, so any other exception from Gson propagates out
            // of this method.
            callback.handleResultCode(url, message, null);
        }
    }

    /**
     * The return type is inferred from the caller, so a Type that does not match T fails only when
     * the result is used.
     */
    public static <T> T fromJson(String data, Type type) {
        return gson.fromJson(data, type);
    }

    /**
     * Accepts a raw AbstractReqCallback and forwards it to parseResult unchanged.
     */
    public static void dispatchResponse(String url, String message, String data, AbstractReqCallback callback){
        parseResult(url, message, data, callback);
    }

}
