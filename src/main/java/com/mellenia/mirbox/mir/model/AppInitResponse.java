/*
 * Holds the app start-up data: a start-up page picture, version update details and one-click login
 * keys.
 */
package com.mellenia.mirbox.mir.model;

public class AppInitResponse {
    public StartupPic startupPage;

    public UpdateVersionInfo updateInfo;

    public LocalPhoneLoginInfo oneClickLoginInfo;

    public static class StartupPic {
        public String startupPicUrl; //    启动页图片地址
        public String startupLinkUrl; //   点击启动页跳转链接
    }
}
