/*
 * Contract for user-facing dialogs, list pickers and toasts, where user choices come back through
 * callbacks rather than return values.
 */
package com.mellenia.mirbox.common.binding;

import java.util.List;

public interface IMessageBox {

    /**
     * The int type and untyped obj are handed to the implementer unchanged, and any result returns
     * only through the callback.
     */
    public void showDialog(int type, Object obj, final ICallback callback);

    /**
     * 显示一般弹窗。
     */
    public void showAlertDialog(int type, String title, String message, OnClickCallback confirmHandler, String cancelText, OnClickCallback cancelHandler, CharSequence content, UrlClickListener urlClickListener);

    /**
     * 列表弹窗。
     * @param title     标题
     * @param items     数据源
     * @param listener  item事件
     */
    public void showListDialog(String title, List<Object> items, IOnItemClick2<Object> listener, OnClickCallback cancel);

    /**
     * 显示 Toast。
     */
    public void showToast(String text);

}
