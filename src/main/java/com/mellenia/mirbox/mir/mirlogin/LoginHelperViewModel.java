/*
 * Holds a LoginSms created with true when the page is set, gives it the same page, and forwards
 * carrier tokens to it; submitToken needs onPageSet to have run.
 */
package com.mellenia.mirbox.mir.mirlogin;

import com.mellenia.mirbox.common.binding.PageWrapper;

public class LoginHelperViewModel extends PageWrapper {

    public LoginSms loginSms;

    public LoginHelperViewModel(boolean z) {
    }

    public void submitToken(String token) {
        loginSms.loginWithToken(token);
    }

    @Override
    public void onPageSet() {
        loginSms = new LoginSms(true);
        loginSms.setPage(page);
    }
}
