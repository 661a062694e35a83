/*
 * Starts the open-API authorization flow. Once its page is set, it checks for a request and then
 * asks the server to initialise game authorization for the request's appId. On success it records
 * the flow id, stamps the response with the game id and open mode, and passes it to OpenApiManager
 * to dispatch the next step. Any other outcome is reported as an auth error.
 */
package com.mellenia.mirbox.openapi.ui.init;

import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.openapi.OpenApiManager;
import com.mellenia.mirbox.openapi.model.OpenApiReq;
import com.mellenia.mirbox.openapi.ui.AuthPagerWrapper;

/**
 * 授权页面
 */
public class AuthInit extends AuthPagerWrapper {

    public OpenApiReq request;

    public AuthInit(OpenApiReq request) {
        this.request = request;
    }

    @Override
    public void onPageSet() {
        if (request == null) {
            notifyAuthError("数据传输错误");
            return;
        }
        fetchAuthInit();

    }

    /**
     * 授权请求
     */
    public final void fetchAuthInit() {

        ZZSServerApi.initGameAuthorization(page, request.appId, new AbstractReqCallback<GameAuthInitResponse>() {

            @Override
            public void handleResultCode(final String zzsCode, String errMsg, GameAuthInitResponse resp) {
                super.handleResultCode(zzsCode, errMsg, resp);

                // Success needs both code "0" and a body. For example, code "0" with a null resp
                // still goes to notifyAuthError with the server message.
                if (zzsCode.equals("0") && resp != null) {

                    // Stored in the static Config so the value outlives this page object.
                    Config.flowId = resp.flowId;

                    resp.gameId = request.appId;
                    // Maps the request flag to an int, with 1 for internal auth and 0 otherwise.
                    resp.openMod = request.isInternalAuth ? 1 : 0;

                    //派发
                    OpenApiManager.getInstance().dispatchAuthAction(page, resp, null);

                } else {
                    notifyAuthError(errMsg);
                }
            }
        });

    }


}
