/*
 * Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils), which are distributed only
 * through Mob's own repository and Gradle plugin, not served here. Only the members the app uses.
 */
package cn.sharesdk.wechat.utils;

/**
 * App data carried by a WeChat message: extInfo is the text the app put in.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;
    public byte[] fileData;
}
