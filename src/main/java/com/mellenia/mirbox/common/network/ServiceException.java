/*
 * Failure value passed to ReqCallback.onFailure, carrying a numeric code and a message. A code can
 * come from the server's envelope, or from a caller's own code with its message looked up in
 * ErrorCode. It can also come from a transport ResultCode mapped onto the fixed local codes listed
 * below.
 */
package com.mellenia.mirbox.common.network;

import android.text.TextUtils;

import com.quararex.mcommon.network.ResultCode;

/**
 * 服务异常
 */
public class ServiceException extends RuntimeException {

    public final String returnMessage;
    public final long returnCode;

    /**
     * -10869705L 网络不良
     * -10869702L 服务器出错
     * -10869703L 其他客户端异常
     * -10869704L 无网络
     * -10869701L 请求超时
     * -10869707L 取消请求
     *
     * @param returnCode 接口返回码或自定义异常编码
     */
    public ServiceException(int returnCode) {
        this.returnCode = returnCode;
        this.returnMessage = ErrorCode.getErrorMsg(returnCode);
    }

    public ServiceException(long returnCode, String returnMessage) {
        this.returnCode = returnCode;
        this.returnMessage = returnMessage;
    }

    /**
     * Any ResultCode not named here maps to -10869703; the message is looked up after the code is
     * set, from that same code.
     */
    public ServiceException(ResultCode resultCode) {
        if (resultCode == ResultCode.RequestTimeout) {
            this.returnCode = -10869701L;
        } else if (resultCode == ResultCode.ServerException) {
            this.returnCode = -10869702L;
        } else if (resultCode == ResultCode.NetworkException) {
            this.returnCode = -10869705L;
        } else if (resultCode == ResultCode.NoNetwork) {
            this.returnCode = -10869704L;
        } else if (resultCode == ResultCode.CanceledException) {
            this.returnCode = -10869707L;
        } else {
            this.returnCode = -10869703L;
        }
        this.returnMessage = ErrorCode.getErrorMsg((int) returnCode);
    }

    public long getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        // An empty or null message becomes the default text, so this getter never returns an empty
        // string.
        return !TextUtils.isEmpty(returnMessage) ? returnMessage : "未知错误";
    }
}
