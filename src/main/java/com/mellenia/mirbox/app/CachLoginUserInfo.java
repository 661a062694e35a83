/*
 * Holds a logged-in user's id, nickname, avatar, login time and token, which Session reads back
 * from SharedPreferencesCache.
 */
package com.mellenia.mirbox.app;

import com.mellenia.mirbox.model.Image;

public class CachLoginUserInfo {
    public String userId;
    public String nickname;
    public Image avatar;

    public String loginTime;

    public String token;

}
