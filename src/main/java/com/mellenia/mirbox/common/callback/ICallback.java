package com.mellenia.mirbox.common.callback;

/**
 * Used raw in IPage and IMessageBox, so T is unchecked there.
 */
public interface ICallback<T> {

    public void callback(T t);

}
