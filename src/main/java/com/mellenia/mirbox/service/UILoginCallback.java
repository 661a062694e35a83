/*
 * Forwards one LoginResult from the event bus to callback on the main thread and then unregisters
 * itself, so each registration relays one result. With callback null, the result is consumed
 * without being forwarded.
 */
package com.mellenia.mirbox.service;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 登录uiThread回调
 */
public class UILoginCallback {
    public LoginServiceApi.LoginCallback callback;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallback(LoginResult result) {

        if (callback != null) {
            callback.onLoginResult(result.getCode(), result.getMessage(), result.getResponse());
        }

        EventBus.getDefault().unregister(this);
    }
}
