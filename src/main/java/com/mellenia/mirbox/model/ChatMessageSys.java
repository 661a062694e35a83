/*
 * System-message model whose extra info is one of several ExtraInfo subclasses, chosen by a string
 * type code "3" to "7". getContent and getCopyString build display text by branching on that code
 * and casting extraInfoObj to the matching subclass. The raw extraInfo string only acts as a
 * presence check. extraInfoObj must therefore already hold the subclass that fits its type before
 * either text method runs.
 */
package com.mellenia.mirbox.model;

import android.text.Html;

public class ChatMessageSys {

    // 系统消息
    public static final String MSG_TYPE_SYS = "3";

    // 踢下线消息
    public static final String MSG_TYPE_KICK_OUT = "4";

    // 广告消息
    public static final String MSG_TYPE_AD = "5";

    // 升级信息
    public static final String MSG_TYPE_LEVEL_UP = "6";

    /**
     * Type code that getContent reads through ExtraInfoGetBedge.
     */
    public static final String MSG_TYPE_GET_BEDGE = "7";

    /**
     * Base holding the fields shared by every variant; its type code decides which subclass the
     * object has to be.
     */
    public static class ExtraInfo {
        public String type;
        public String forceshow;
        public String title;
    }

    /**
     * Read by getContent and getCopyString for type codes "3" and "4".
     */
    public static class ExtraInfoNormal extends ExtraInfo {
        public Data data;
        public String text;
        public String action;
        public String notifyguid;
        public static class Data {
            public String posttype;
            public String postid;
        }
    }

    /**
     * getContent falls back to this subclass for every type code it does not match by name.
     */
    public static class ExtraInfoCommon extends ExtraInfo {
        public String text;
        public String action;
        public String notifyguid;
    }

    public static class ExtraInfoAd extends ExtraInfo {
        public String html;
        public String thumbNormal;
        public String thumbNail;
        public String shorttext;
        public String duitext;
        public String link;
    }

    public static class ExtraInfoLevelUp extends ExtraInfo {
        public Data data;
        public String text;
        public String action;
        public static class Data {
            public String experience;
            public String nextExperience;
            public String level;
            public String nextLevel;
        }
    }

    public static class ExtraInfoGetBedge extends ExtraInfo {
        public Data data;
        public String text;
        public String action;

        public static class Data {
            public String bedgeName;
            public String bedgeUrl;
            public String bedgeDesp;
            public String rarityDesp;
        }
    }

    /**
     * Does no parsing. Returns null when the raw string is null, and otherwise returns
     * extraInfoObj as it stands; e.g. extraInfo "{}" with extraInfoObj unset gives null.
     */
    public ExtraInfo getExtraInfo() {
        if(this.extraInfo == null){
            return null;
        }else {
            return this.extraInfoObj;
        }
    }

    public String getContent() {

        ExtraInfo extraInfo = getExtraInfo();

        if(extraInfo == null){
            return "";
        }

        String type = extraInfo.type;
        String imgInfo = "";
        String content = "";

        // equals is called on type, so type must be non-null; codes "3" and "4" share the
        // ExtraInfoNormal text.
        if(type.equals(MSG_TYPE_SYS) || type.equals(MSG_TYPE_KICK_OUT)){
            content = ((ExtraInfoNormal)extraInfo).text;
        }else if(type.equals(MSG_TYPE_AD)){
            // Html.fromHtml reduces the ad's HTML to plain text, and a fixed image marker is put
            // in front. E.g. "<b>Sale</b>" becomes the marker followed by "Sale".
            content = Html.fromHtml(((ExtraInfoAd)extraInfo).html).toString();
            imgInfo = "［图片］";
        }else if(type.equals(MSG_TYPE_LEVEL_UP)){
            content = ((ExtraInfoLevelUp)extraInfo).text;
        }else if(type.equals(MSG_TYPE_GET_BEDGE)){
            content = ((ExtraInfoGetBedge)extraInfo).text;
        }else{
            // Any other code, including unknown ones, is cast to ExtraInfoCommon, so the stored
            // object must be of that class.
            content = ((ExtraInfoCommon)extraInfo).text;
        }

        // Joins the marker, which is empty except for ads, with the content; a null content is
        // formatted as "null".
        return String.format("%s%s", imgInfo, content);
    }

    /**
     * Unlike getContent, this method has no null check, so extra info must be present. The result
     * is the title, a newline, then the marker and content. For codes other than "3", "4" and "5"
     * the content stays empty; e.g. a level-up message gives "title\n".
     */
    public String getCopyString() {

        ExtraInfo extraInfo = getExtraInfo();
        String type = extraInfo.type;
        String imgInfo = "";
        String content = "";

        if(type.equals(MSG_TYPE_SYS) || type.equals(MSG_TYPE_KICK_OUT)){
            content = ((ExtraInfoNormal)extraInfo).text;
        }else if(type.equals(MSG_TYPE_AD)){
            content = Html.fromHtml(((ExtraInfoAd)extraInfo).html).toString();
            // This marker ends in a newline, so the ad text starts on its own line.
            imgInfo = "［图片］\n";
        }

        return String.format("%s\n%s%s", extraInfo.title, imgInfo, content);
    }

    public String from;

    public String fromIconUrl;

    /**
     * Raw JSON string; this class only checks whether it is null.
     */
    public String extraInfo;
    /**
     * Must hold the ExtraInfo subclass that matches its type code for the text methods to work.
     */
    public ExtraInfo extraInfoObj;

    public String to;
    public String toIconUrl;

    public String talkId;

    public String message;

    public int messageType;

    public String createTime;

    public int readFlag;
}
