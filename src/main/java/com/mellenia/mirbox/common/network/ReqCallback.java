package com.mellenia.mirbox.common.network;

import java.lang.reflect.Type;

/**
 * 请求回调
 *
 * @param <T> 对应的回调成功结果
 */
public interface ReqCallback<T> {

    /**
     * 回调成功时调用
     *
     * @param success 回调内容
     */
    void onResponse(T success);

    /**
     * 获取 T 的泛型类型
     *
     * @return 返回泛型类 Type
     */
    Type getGenericType();

    /**
     * 失败回调
     *
     * @param error 回调错误信息
     */
    void onFailure(ServiceException error);

}
