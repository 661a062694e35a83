/*
 * Process-wide singleton that holds the open-API request most recently parsed from an incoming
 * Intent and answers it. parseRequest must run first. Until it does, saveRequest returns false,
 * launchLoginActivity does nothing, isInternalAuth is false, and the response builders fill in
 * only the values passed to them. The two launch methods start an entry activity in the caller's
 * package with the result as extras. launchPayActivity takes the package explicitly rather than
 * from the stored request. dispatchAuthAction turns a server nextAction into a page route and
 * reports whether the flow has ended.
 */
package com.mellenia.mirbox.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mellenia.mirbox.common.binding.IPage;
import com.mellenia.mirbox.model.authGame.AuthActionResponse;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.openapi.db.OpenApiDBManager;
import com.mellenia.mirbox.openapi.model.OpenApiReq;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.util.Map;

import org.json.JSONObject;

public class OpenApiManager {
    public String tag = OpenApiManager.class.getSimpleName();
    /**
     * volatile makes the instance created inside the lock visible to threads that read it outside
     * the lock.
     */
    public static volatile OpenApiManager instance;
    /**
     * Shared mutable state, replaced on each successful parseRequest and read by every builder and
     * launcher.
     */
    public OpenApiReq request;

    public static OpenApiManager getInstance(){
        if (instance == null) {
            synchronized (OpenApiManager.class) {
                if (instance == null) {
                    instance = new OpenApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null intent returns null but leaves any earlier request in place.
     */
    public OpenApiReq parseRequest(Intent intent){
        if (intent == null) {
            return null;
        }
        request = OpenApiReq.fromBundle(intent.getExtras());
        return request;
    }

    /**
     * Without a parsed request or its reqId nothing is recorded. Otherwise the result comes from
     * OpenApiDBManager.markRequestHandled.
     */
    public boolean saveRequest(Context context){
        if (request == null || request.reqId == null) return false;
        return OpenApiDBManager.getInstance().markRequestHandled(context, request.reqId);
    }

    /**
     * Echoes the request's identifiers, scope, ext, callback and internal-auth flag so the caller
     * can match the reply to its request.
     */
    public OpenApiResp buildResp(String code, String errMsg, String openId) {
        OpenApiResp response = new OpenApiResp();
        if (request != null) {
            response.appId = request.appId;
            response.clientId = request.clientId;
            response.ext = request.ext;
            response.scope = request.scope;
            response.reqId = request.reqId;
            response.isInternalAuth = request.isInternalAuth;
            response.callback = request.callback;
        }
        response.code = code;
        response.errMsg = errMsg;
        response.openId = openId;
        return response;
    }

    /**
     * Same echoing as buildResp, but carries session, ticket and game account id instead of an
     * openId.
     */
    public OpenApiResp buildRespWithCodes(String code, String errMsg, String gameSessionId, String ticket, String gameAccountId){
        OpenApiResp response = new OpenApiResp();
        if (request != null) {
            response.appId = request.appId;
            response.clientId = request.clientId;
            response.ext = request.ext;
            response.scope = request.scope;
            response.reqId = request.reqId;
            response.isInternalAuth = request.isInternalAuth;
            response.callback = request.callback;
        }
        response.code = code;
        response.errMsg = errMsg;
        response.gameSessionId = gameSessionId;
        response.ticket = ticket;
        response.gameAccountId = gameAccountId;
        return response;
    }

    /**
     * The target class is the caller's package plus ".mirapi.MirLoginEntryActivity", e.g.
     * "com.example.game" gives "com.example.game.mirapi.MirLoginEntryActivity".
     */
    public void launchLoginActivity(Context context, OpenApiResp response) {
        if (request == null) {
            return;
        }
        String calleeAppPkg = request.packageName;

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(calleeAppPkg, calleeAppPkg + ".mirapi.MirLoginEntryActivity"));
        intent.putExtras(response.toBundle());
        // NEW_TASK lets the launch work from a non-Activity context. Any exception, such as the
        // activity being absent, is printed and swallowed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchPayActivity(Context context, String packageName, String code,String errMsg, Map<String,String> extras) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, packageName + ".mirapi.MirPayEntryActivity"));
        Bundle bundle = new Bundle();
        // The extras use fixed key names: code, error message, and the extras map serialized to
        // JSON.
        bundle.putString("_mb_opensdk_resp_code", code);
        bundle.putString("_mb_opensdk_resp_err_msg", errMsg);
        bundle.putString("_mb_opensdk_resp_data", toJson(extras));
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * putOpt skips entries whose key or value is null, so {"a":"1","b":null} becomes {"a":"1"}. A
     * null map or any other failure yields "{}".
     */
    public final String toJson(Map<String,String> map){
        JSONObject jo = new JSONObject();
        try {
            for (Map.Entry<String,String> entry: map.entrySet()) {
                jo.putOpt(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            return "{}";
        }
        return jo.toString();
    }

    /**
     * The action comes from ares when it is given, otherwise from the init response. Returns true
     * only for end_success and end_exception; unlisted actions navigate nowhere and return false.
     */
    public boolean dispatchAuthAction(IPage page, GameAuthInitResponse response, AuthActionResponse ares) {
        boolean goBack = false;
        String action;
        if (ares == null) {
            action = response.nextAction;
        } else {
            action = ares.nextAction;
        }
        switch (action) {
            case "addAccount":
            case "selectGameAccount":
                page.navigate("CloudGameChooseAccount", response, null);
                break;
            case "login":
                page.navigate("CloudGameConfirm", ares, null);
                break;
            case "end_success":
                page.navigate("CloudGameSuccess", ares, null);
                goBack = true;
                break;
            case "end_exception":
                String exceptionMsg;
                // With no ares there is no prompt from the server, so a fixed initialisation-error
                // message is shown and passed to the error page.
                if (ares == null) {
                    exceptionMsg = "初始化错误";
                } else {
                    exceptionMsg = "" + ares.exceptionPrompt;
                }
                ToastUtil.show(exceptionMsg);
                page.navigate("CloudGameError", exceptionMsg, null);
                goBack = true;
                break;
            case "confirm_implicitly":
                page.navigate("CloudGameConfirmImplicitly", response, null);
                break;
            case "choose_area":
                page.navigate("CloudGameChooseArea", response, null);
                break;
            case "choose_game":
                page.navigate("CloudGameChooseGame", response, null);
                break;
            case "set_realname":
                page.navigate("CloudGameCertification", response, null);
                break;
        }
        return goBack;
    }

    /**
     * Reports false until a request has been parsed.
     */
    public boolean isInternalAuth(){
        return request == null ? false : request.isInternalAuth;
    }
}
