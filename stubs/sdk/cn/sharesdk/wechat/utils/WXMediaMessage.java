/*
 * Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils), which are distributed only
 * through Mob's own repository and Gradle plugin, not served here. Only the members the app uses.
 */
package cn.sharesdk.wechat.utils;

/**
 * A message exchanged with WeChat: its title, description, thumbnail and media object.
 */
public class WXMediaMessage {
    public int sdkVer;
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /**
     * The payload of a message (app data, text, image...).
     */
    public interface IMediaObject {
    }
}
