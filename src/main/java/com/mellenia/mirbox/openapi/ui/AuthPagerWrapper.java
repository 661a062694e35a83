/*
 * Reports how a game auth page ended by posting a response built by OpenApiManager to
 * RefreshManager, then closes the page. The codes are "0" for success, "-2" for cancel and "-1"
 * for error. Each notify method posts before it calls close.
 */
package com.mellenia.mirbox.openapi.ui;

import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.openapi.OpenApiManager;

public abstract class AuthPagerWrapper extends PageWrapper {

    public void notifyAuthSuccess(String gameSessionId, String ticket, String gameAccountId) {
        RefreshManager.postOpenApiResp(OpenApiManager.getInstance().buildRespWithCodes("0", "认证成功", gameSessionId, ticket, gameAccountId));
        close();
    }

    public void notifyAuthCancel() {
        RefreshManager.postOpenApiResp(OpenApiManager.getInstance().buildResp("-2", "取消认证", ""));
        close();
    }

    public void notifyAuthError(String msg) {
        RefreshManager.postOpenApiResp(OpenApiManager.getInstance().buildResp("-1", msg, ""));
        close();
    }

    /**
     * Empty hook that a subclass can override to handle implicit confirmation.
     */
    public void onConfirmImplicitly(GameAuthInitResponse response) {
    }
}
