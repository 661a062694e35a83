/*
 * Turns named actions raised by auth pages into the next step. Some actions open a follow-up
 * fragment on the activity held by activityRef. Others report the final outcome through the shared
 * AuthPagerWrapper, which posts the result and closes. Subclasses supply the rest of the page
 * behaviour.
 */
package com.mellenia.mirbox.openapi.ui;

import androidx.fragment.app.Fragment;

import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.model.authGame.AuthActionResponse;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.openapi.ui.account.ChooseAccountFragment;
import com.mellenia.mirbox.openapi.ui.area.ChooseAreaFragment;
import com.mellenia.mirbox.openapi.ui.confirm.AuthConfirmFragment;

public abstract class AuthPageImpl extends AbstractPageImpl {

    /**
     * The wrapper receives error, success and implicit-confirm notifications from onAction.
     */
    public AuthPagerWrapper pagerWrapper;

    public AuthPageImpl(Fragment page, AuthPagerWrapper pagerWrapper) {
        super(page);
        this.pagerWrapper = pagerWrapper;
    }

    @Override
    public void onAction(String action, Object parameter, ICallback callback) {
        // Each branch casts parameter to the type its action carries. A mismatched parameter
        // throws ClassCastException, and an unknown action does nothing.
        if ("CloudGameChooseAccount".equals(action)) {//选择账号
            ChooseAccountFragment.Companion.start(activityRef.get(), (GameAuthInitResponse) parameter);
        } else if ("CloudGameConfirm".equals(action)) {//行为二次验证
            AuthConfirmFragment.open(activityRef.get(), (AuthActionResponse) parameter);
        } else if ("CloudGameChooseArea".equals(action)) {//选择区服
            ChooseAreaFragment.open(activityRef.get(), (GameAuthInitResponse) parameter);
        } else if ("CloudGameChooseGame".equals(action)) {//选择游戏
        } else if ("CloudGameError".equals(action)) {//认证出错
            // notifyAuthError posts code "-1" with this message and closes the wrapper.
            pagerWrapper.notifyAuthError((String) parameter);
        } else if ("CloudGameSuccess".equals(action)) {//认证成功
            AuthActionResponse response = (AuthActionResponse) parameter;
            // The parameter must be non-null here; its session id, ticket and account id become
            // the code "0" response.
            pagerWrapper.notifyAuthSuccess(response.gameSessionId, response.ticket, response.gameAccountId);
        } else if ("CloudGameConfirmImplicitly".equals(action)) { //隐式认证
            // The wrapper's default onConfirmImplicitly is empty, so this has an effect only when
            // a subclass overrides it.
            pagerWrapper.onConfirmImplicitly((GameAuthInitResponse) parameter);
        } else if ("CloudGameCertification".equals(action)) { //实名认证
        }
    }
}
