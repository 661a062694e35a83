/*
 * Full page contract that joins loading, dialogs and login info with title setting, routing,
 * string and boolean route parameters, closing, and access to the application Context.
 */
package com.mellenia.mirbox.common.binding;

import android.content.Context;

public interface IPage extends ILoading, IMessageBox, ILogin {

    public void setTitle(String s);

    /**
     * 页面路由。
     */
    public void navigate(String pageName, Object param, ICallback callback);

    public void setParam(String key, String value);

    /**
     * 页面路由参数。
     */
    public void setFlag(String key, boolean value);

    public void openPage(String pageName);

    public void openUrl(String url);

    /**
     * 关闭
     */
    public void finish();

    public Context getApplicationContext();

}
