/*
 * Serializable chat or notification message: sender and recipient, type codes, text, unread count
 * and times, plus a raw extraInfo JSON string. getExtraInfo parses that string with Gson into an
 * ExtraInfoBean on first use and caches the result in extraInfoObj. setExtraInfo replaces the
 * cached object directly. The TYPE_ constants label kinds of message, and the CLICK_TYPE_
 * constants label what a click opens. ExtraInfoBean and DataBean mirror the fields of the JSON.
 */
package com.mellenia.mirbox.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.Date;

public class ChatMessage implements Serializable {

    /**
     * The TYPE_ values run 1, 2, 4 through 9, 11 and 12, plus -1 for unknown; 3 and 10 have no
     * constant here.
     */
    public static final int TYPE_UNKNOW = -1;

    public static final int TYPE_SYSTEM = 1;

    /**
     * 加加圈小助手
     */
    public static final int TYPE_JGJ = 2;

    /**
     * 用户消息
     */
    public static final int TYPE_USER = 4;

    /**
     * 点赞消息
     */
    public static final int TYPE_PRAISE = 5;

    /**
     * 采纳消息
     */
    public static final int TYPE_ACCEPT = 6;
    /**
     * 评论消息
     */
    public static final int TYPE_REMARK = 7;
    /**
     * 订阅某用户消息
     */
    public static final int TYPE_SUBSCRIBE = 8;

    /**
     * 交换经验，获得经验消息
     */
    public static final int TYPE_EXP = 9;
    /**
     * 圈主,运营@用户消息
     */
    public static final int TYPE_AT_POST = 11;
    /**
     * 圈主,运营@评论消息
     */
    public static final int TYPE_AT_REMARK = 12;

    public String from;

    public String fromIconUrl;

    public int messageType;

    public String subject;

    public String message;

    public String talkId;

    public Date lastMsgTime;

    public int unreadCount;

    public String iconUrl;

    public int type;

    public String lastMsg;

    public String extraInfo;

    public String to;

    public String toIconUrl;

    public String userId;

    public String title;

    public int readFlag;

    public String createTime;

    public ExtraInfoBean extraInfoObj;

    /**
     * Parses only while extraInfoObj is null. Malformed JSON is caught and yields null, and Gson
     * also returns null for a null or empty string. In those cases nothing is cached and each call
     * parses again. Once an object is cached, later changes to extraInfo are not seen.
     */
    public ExtraInfoBean getExtraInfo() {
        if (extraInfoObj == null) {
            Gson gson = new GsonBuilder().create();
            try {
                extraInfoObj = gson.fromJson(extraInfo,
                        ExtraInfoBean.class);
            } catch (JsonSyntaxException e) {

            }
            return extraInfoObj;
        } else {
            return extraInfoObj;
        }
    }

    /**
     * Only the cached object changes; the extraInfo string is left as it was, so the two can
     * disagree afterwards.
     */
    public void setExtraInfo(ExtraInfoBean extraInfoObj) {
        this.extraInfoObj = extraInfoObj;
    }

    /**
     * 点击效果， 进入下级页面 内部web 外部web
     */

    public static final int CLICK_TYPE_DETAIL = 1;

    public static final int CLICK_TYPE_WEBVIEW = 2;

    public static final int CLICK_TYPE_BROWSER = 3;



    public static class ExtraInfoBean implements Serializable {

        /**
         * 内容摘要
         */
        public String contentSummary;

        public String from;

        public String fromType;

        public String title;

        public String fromNickname;

        public String fromIconUrl;

        public int clickType;

        public int forceShow;

        public String clickUrl;

        public String type;

        public DataBean data;


        public String content;

        public String picture;

        public int layout;

        /**
         * Ids are typed unevenly: postId and experience are Strings, while circleId, gameId and
         * commentId are ints. Code reading them must use each field's declared type.
         */
        public static class DataBean implements Serializable {
            /**
             * topic :
             * postType : 2
             * postId : 333
             * circleId : 569
             * gameId : 256
             * task_name : 分享
             * experience : 1
             * sortType : 1
             * queryFlag : 1
             * commentId : 989
             */

            public String topic;

            public int postType;

            public String postId;

            public int circleId;

            public int gameId;

            public String task_name;

            public String experience;

            public int sortType;

            public int queryFlag;

            public int commentId;

            public String daily_sign;
            public String bonus_point;


        }
    }

}
