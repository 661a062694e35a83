/*
 * Base for typed request callbacks used by OperateHttp. It hides the loading indicator on both
 * outcomes and can show the error as a toast on failure. Successful data goes to the subclass's
 * onSuccess. It also reports its own type argument, so the response body can be parsed into T.
 */
package com.mellenia.mirbox.common.network;

import com.mellenia.mirbox.common.binding.ILoading;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * http请求回调抽象方法
 *
 * @param <T>
 */
public abstract class AbstractReqCallback<T> extends BaseCallback implements ReqCallback<T> {

    /**
     * Both flags default to true.
     */
    public boolean showToast = true;
    public boolean autoToLogin = true;

    public AbstractReqCallback() {
        super();
    }

    public AbstractReqCallback(boolean showToast) {
        super();
        this.showToast = showToast;
    }

    /**
     * @param showToast 接口返回码弹框提示
     */
    public AbstractReqCallback(boolean showToast, boolean autoToLogin) {
        super();
        this.showToast = showToast;
        this.autoToLogin = autoToLogin;
    }

    /**
     * The loading form leaves showToast and autoToLogin at true.
     */
    public AbstractReqCallback(ILoading loading) {
        super(loading);
    }

    @Override
    public void onFailure(ServiceException error) {
        endLoading();
        if (showToast) {
            showError(error);
        }
    }

    /**
     * 回调成功时调用,请使用 onSuccess(T t) 进行替代
     *
     * @param success 回调内容
     */
    @Override
    public final void onResponse(T success) {
        // Because this method is final, endLoading always runs before onSuccess; subclasses put
        // their handling in onSuccess instead.
        endLoading();
        onSuccess(success);
    }

    public void reqCallback(int code, String msg, T success) {
        if (code != 0 && showToast) {
            showError(new ServiceException(code, msg));
        }
    }


    /**
     * 获取 T 的泛型类型
     *
     * @return 返回泛型类 Type
     */
    @Override
    public Type getGenericType() {
        // Reads the type argument from the runtime class's direct superclass, so the subclass must
        // extend AbstractReqCallback with a concrete type. For example, new
        // AbstractReqCallback<UserLoginResponse>(){...} yields UserLoginResponse. A raw subclass
        // makes the cast throw ClassCastException.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public boolean isAutoToLogin() {
        return autoToLogin;
    }

    public void setAutoToLogin(boolean autoToLogin) {
        this.autoToLogin = autoToLogin;
    }


    /**
     * 数据加载成功的回调
     *
     * @param success
     */
    public abstract void onSuccess(T success);
}
