package com.mellenia.mirbox.business.recharge;

import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.binding.IPage;

import java.lang.ref.WeakReference;

/**
 * Hands a picker's result to the page of the picker that is showing. Each picker view model
 * registers its page when the page is set; dispatch routes the action, its data and callback to
 * that page's navigate, where the dialog reports the data and closes.
 */
public final class ResultDispatcher {

    private static WeakReference<IPage> current;

    private ResultDispatcher() {
    }

    /**
     * Makes page the receiver of the following dispatches.
     */
    public static void register(IPage page) {
        current = new WeakReference<>(page);
    }

    /**
     * Sends the action to the registered page. Nothing happens once that page is gone.
     */
    public static void dispatch(String action, Object data, ICallback callback) {
        IPage page = current != null ? current.get() : null;
        if (page != null) {
            page.navigate(action, data, callback);
        }
    }
}
