package com.mellenia.mirbox.common.binding;

/**
 * 回调接口
 */
public interface ICallback {
    /**
     * 数据回调
     *
     * @param data 数据
     */
    void callback(Object data);
}
