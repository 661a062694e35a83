/*
 * Holds one login outcome: a result code, a message and a UserLoginResponse, in public fields with
 * getters. UILoginCallback reads these three values when it receives the object from the event
 * bus.
 */
package com.mellenia.mirbox.service;

import com.mellenia.mirbox.model.UserLoginResponse;

/**
 * @Description: 登录回调
 */
public class LoginResult{

    public int code;
    public String message;
    public UserLoginResponse response;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserLoginResponse getResponse() {
        return response;
    }
}
