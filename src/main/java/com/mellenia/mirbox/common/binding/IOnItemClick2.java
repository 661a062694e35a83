/*
 * Item click callback that passes both the position and the typed item itself.
 */
package com.mellenia.mirbox.common.binding;

public interface IOnItemClick2<T> {

    /**
     * 点击某项时回调。
     */
    public void onItemClick(int index, T t);

}
