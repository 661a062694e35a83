/*
 * Envelope for parsed responses; the alternate names let resultCode and resultMsg fill the same
 * fields.
 */
package com.mellenia.mirbox.common.network;

import com.google.gson.annotations.SerializedName;

public class Response<T> {

    @SerializedName(value = "return_code", alternate = "resultCode")
    public long return_code;

    @SerializedName(value = "return_message", alternate = "resultMsg")
    public String return_message;

    public T data;

}
