/*
 * Holds an optional ILoading indicator and a flag for whether to use it, and turns a
 * ServiceException into a toast. OperateHttp calls startLoading before a request, and
 * AbstractReqCallback calls endLoading and showError when the request ends.
 */
package com.mellenia.mirbox.common.network;

import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.common.binding.ILoading;
import com.quararex.mcommon.network.NetworkChecker;
import com.quararex.mcommon.network.ResultCode;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.xwidget.ToastUtil;

public class BaseCallback {

    public ILoading loading;
    public boolean showLoading;

    public BaseCallback() {
        super();
    }

    /**
     * 带loading回调
     *
     * @param loading
     */
    public BaseCallback(ILoading loading) {
        super();
        this.loading = loading;
        // With the no-arg constructor, showLoading stays false, so startLoading and endLoading
        // return before touching the null loading field; a null argument here would make
        // startLoading throw.
        this.showLoading = true;
    }

    public void startLoading() {
        if (!needShowLoading()) {
            return;
        }
        loading.showLoading();
    }

    public void endLoading() {
        if (!needShowLoading()) {
            return;
        }
        loading.hideLoading();
    }

    public boolean needShowLoading() {
        return showLoading;
    }

    /**
     * @param error 接口返回错误码，异常错误码提示
     */
    public void showError(ServiceException error) {
        // The network check comes first, so while offline every error shows the no-network message
        // instead of its own.
        if (NetworkChecker.isNetworkUnavailable(App.getInstance())) {
            ToastUtil.show(ResultCode.NoNetwork.message);
            return;
        }
        // 取消的请求不提示
        if (-10869707L == error.getReturnCode()) {
            return;
        }
        if (StringUtil.isNotEmpty(error.getReturnMessage())) {
            ToastUtil.show(error.getReturnMessage());
        }
    }

}
