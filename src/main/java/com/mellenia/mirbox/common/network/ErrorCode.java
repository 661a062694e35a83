package com.mellenia.mirbox.common.network;

import com.quararex.mcommon.network.ResultCode;

/**
 * Texts for the client-side error codes that ServiceException carries.
 */
public class ErrorCode {

    /**
     * -10869701 timeout, -10869702 server error, -10869704 no network, -10869705 bad network,
     * -10869707 cancelled; any other code gets the general error text.
     */
    public static String getErrorMsg(int returnCode) {
        switch (returnCode) {
            case -10869701:
                return ResultCode.RequestTimeout.message;
            case -10869702:
                return ResultCode.ServerException.message;
            case -10869704:
                return ResultCode.NoNetwork.message;
            case -10869705:
                return ResultCode.NetworkException.message;
            case -10869707:
                return ResultCode.CanceledException.message;
            default:
                return ResultCode.DefaultException.message;
        }
    }
}
