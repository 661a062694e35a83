/*
 * Serializable order summary shown in a chat: amount, order and serial ids, order time, game,
 * goods type code, recipient phone, picture URL and title.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

/**
 * Being Serializable, an instance can be put whole into an Android Intent or Bundle extra.
 */
public class ChatInfo implements Serializable {

    /**
     * 商品金额
     */
    public float amount;
    /**
     * 订单Id
     */
    public String book_id;
    /**
     * 下单时间
     */
    public String create_time;
    /**
     * 游戏id
     */
    public String game_id;
    /**
     * 游戏名称
     */
    public String game_name;
    /**
     * 商品类型0:红包，1：超级红包，2：实物，3：虚拟道具，4：珍品，自定义道具
     */
    public int goods_type;
    /**
     * 收货人手机号
     */
    public String mobile;
    /**
     * 流水号
     */
    public String order_id;
    /**
     * 图片URL
     */
    public String picture_url;
    /**
     * 标题
     */
    public String title;

}
