/*
 * Plain holder of a nickname, an Image headpic and extend_return, with no logic.
 */
package com.mellenia.mirbox.model;

public class GetInfoByPhoneResponse {

    public String nickname;

    public Image headpic;


    public String extend_return;
}
