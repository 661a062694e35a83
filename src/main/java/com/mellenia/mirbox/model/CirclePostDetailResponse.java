package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区内容信息，如帖子/视频/资讯
 */
public class CirclePostDetailResponse implements Serializable {
    public int status;/* 0-需要审核 1-不需要审核*/
    public String title;/*帖子标题*/
    public String content_summary;/*帖子文字摘要*/
    /**
     * Starts empty, so code reading it before it is filled iterates nothing instead of failing on
     * null.
     */
    public List<PostDetailContent> content = new ArrayList<>();//文本内容 json
    public String content_html;/*html 帖子内容*/
    public String share_url;
    /**
     * YmdHis is 14 digits: four for the year, then two each for month, day, hour, minute and
     * second.
     */
    public String publish_time; //publish_time 发布时间 ,本地时间, 格式为: YmdHis   20180120161912
    public String publish_time_utc; //publish_time_utc 发布时间 ,UTC时间, 格式为: YmdHis   20180120161912
    public int media_type; //media_type 帖子类型  0-活动相关  1-条图文（可以为空） 2-2条图文  3-3条图文...  9-阅读范例
    public int content_type;
    public int resource_type; //迁移爬取的内容 partners_web=366 合作网站
    public int count_reply;//评论数
    public int count_like; //点评数
    public int count_reward;//打赏数
    public int count_read;  //阅读数，多显示一个，   仅供参考，不考虑实效性
    public int is_best; //是否自由精选帖
    public int is_like;//是否点赞
    /**
     * Defaults to 1, so a post allows comments unless a value is set.
     */
    public int is_can_comment = 1; //详情内容是否可评论
    public int is_collect = 0;//是否收藏

    /**
     * Display text for count_reply; W stands for ten thousand, so 11000 replies reads 1.1W.
     */
    public String count_reply_see;/*评论，转换为1.1W*/
    public String count_like_see;/*点评，转换为1.1W*/
    public String count_reward_see;/*打赏，转换为1.1W*/
    public String count_read_see;/*转换为1.1W*/

    public List<UserItem> reward_users = new ArrayList<>();//打赏用户

    /**
     * Unlike the lists above, topic_list and topic_type start as null.
     */
    public List<String> topic_list;/*话题列表 ["4556445", "回春之术", "4556445aaa", "回春之术xx", "4556445bbbb", "回春广西之术xx"] ，*/
    public List<Integer> topic_type;/*话题类型  1表示普通话题，2表示官方合作话题*/
    public List<UserItem> like_users = new ArrayList<UserItem>();//点赞用户信息
    public UserItem resource_user;//内容来源用户，定制化用
    public String circle_ids;//帖子投放圈子 id
    public String circle_image;//圈子icon 图片
    public int amount_status;
    public int amount_type;  //如果是雷达帖，code:收益类型：1=游戏充值，2=游戏福利推广
    public int amount;//金币值

    public String files_size;/*视频大小： 7905670*/
    public String files_type;
    public String files_url;
    public String promote_image;/*视频预览图*/
}
