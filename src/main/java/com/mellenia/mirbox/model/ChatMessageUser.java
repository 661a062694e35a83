/*
 * Serializable user chat message with sender, recipient, text, type, read flag, title and a raw
 * extraInfo JSON string. getExtraInfo lazily parses that string with Gson into an ExtraInfo and
 * caches it in extraInfoObj. setExtraInfo overrides the cache. The CLICK_TYPE_ constants 1 to 3
 * label what a click opens.
 */
package com.mellenia.mirbox.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

public class ChatMessageUser implements Serializable{

    public static class ExtraInfo implements Serializable {

        /**
         * 内容摘要
         */
        public String contentSummary;

        /**
         * Ids are typed unevenly: postId and experience are Strings, while circleId, gameId and
         * commentId are ints.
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

        public int clickType;

        public int forceShow;

        public String clickUrl;

        public String type;

        /**
         * Filled from the nested "data" object of the extraInfo JSON when Gson parses it.
         */
        public DataBean data;

        public String content;

        public String picture;

        public String title;
        public int layout;
    }



    public static final int CLICK_TYPE_BROWSER = 3;


    public String from;

    public String fromIconUrl;

    public String extraInfo;
    public ExtraInfo extraInfoObj;

    public String to;
    public String toIconUrl;

    public String talkId;

    public String message;

    public int messageType;

    public String createTime;

    public String userId;

    public int readFlag;

    public String title;

    /**
     * A cached object is returned without parsing again, so later edits to extraInfo are ignored.
     * Malformed JSON is caught and gives null, and a null result is not cached. Each later call
     * then retries the parse.
     */
    public ExtraInfo getExtraInfo() {
        if (extraInfoObj == null) {
            Gson gson = new GsonBuilder().create();
            try {
                extraInfoObj = gson.fromJson(extraInfo,
                    ExtraInfo.class);
            } catch (JsonSyntaxException e) {
            }
            return extraInfoObj;
        } else {
            return extraInfoObj;
        }
    }

    /**
     * Replaces only the cached object; the extraInfo string is not updated to match.
     */
    public void setExtraInfo(ExtraInfo extraInfoObj) {
        this.extraInfoObj = extraInfoObj;
    }

    public static final int CLICK_TYPE_DETAIL = 1;

    public static final int CLICK_TYPE_WEBVIEW = 2;
}
