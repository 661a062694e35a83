/*
 * Serializable detail of a question post in a circle: title, summary, content blocks, counts with
 * their display strings, the asker and rewarded users, reward amount and adoption state, attached
 * file info and the adopted best answer.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleAskDetailResponse implements Serializable {

    public String content_summary;

    /**
     * 问答主题
     */
    public String title;

    /**
     * 圈子列表
     */
    public String circle_ids;

    /**
     * 圈子图片
     */
    public String circle_image;

    /**
     * 更新时间
     */
    public String local_time_server;

    /**
     * 提问时间
     */
    public String ask_time;

    public int status;

    /**
     * 1、待回答2、有人回答3、已采纳4、见最佳5、激活6、自动关闭 7 被拒绝
     */
    public int resource_type;

    /**
     * 分享地址
     */
    public String share_url;

    /**
     * 阅读数
     */
    public int count_read;

    /**
     * The _see strings are separate fields from the int counts; this class does not derive one
     * from the other.
     */
    public String count_read_see;

    /**
     * 评论
     */
    public int count_reply;
    public String count_reply_see;

    /**
     * 点赞
     */
    public int count_like;
    public String count_like_see;
    /**
     * 悬赏人信息
     */
    public UserItem resource_user;

    /**
     * 话题
     */
    public List<String> topic_list;

    /**
     * content and reward_users start as empty lists rather than null.
     */
    public List<PostDetailContent> content = new ArrayList<>();

    public String promote_image;

    public List<UserItem> reward_users = new ArrayList<>();

    /**
     * 采纳状态 1：未采纳，2：采纳成功
     */
    public int amount_status;

    public int amount;

    /**
     * 最佳答案ID
     */
    public int adopted_comment_id;

    /**
     * 采纳时间
     */
    public String adopted_time;

    public int amount_type;

    /**
     * The _utc times are separate strings from adopted_time and ask_time and are not computed from
     * them here.
     */
    public String adopted_time_utc;
    public String ask_time_utc;

    /**
     * 文件地址
     */
    public String files_url;

    /**
     * 文件类型
     */
    public String files_type;

    /**
     * 文件大小
     */
    public String files_size;

    /**
     * 最佳答案是否可以被后面其他用户采纳
     */
    public int is_can_comment = 1;

    public int is_best;

    /**
     * 最佳答案
     */
    public CommentList.CommentResponse adopted_comment_object;

}
