/*
 * Declares two login mode numbers and the login callback types. LoginCallback receives the code,
 * message and response that UILoginCallback takes from a LoginResult.
 */
package com.mellenia.mirbox.service;

import com.mellenia.mirbox.model.UserLoginResponse;

/**
 * @Description: 登录服务
 */

public class LoginServiceApi {

    public static int MODE_PRIMARY = 1;
    public static int MODE_SECONDARY = 2;


    public interface LoginCallback {

        void onLoginResult(int code, String msg, UserLoginResponse response);
    }

    public static abstract class LogoutCallback {
    }


}
