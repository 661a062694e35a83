/*
 * Groups the strings for an image upload: user and app ids, timestamp, target server, token,
 * watermark and thumbnail.
 */
package com.mellenia.mirbox.model;

public class UploadImgToken {
    public String uid;
    public String appid;
    public String timestamp;
    public String upload_server;
    public String token;
    public String watermark;
    public String thumbnail;
}
