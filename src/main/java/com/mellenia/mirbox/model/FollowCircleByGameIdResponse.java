/*
 * Carries the default circle id and its game id.
 */
package com.mellenia.mirbox.model;

public class FollowCircleByGameIdResponse {

    /**
     * 默认查看圈子id
     */
    public int default_circle_id;

    /**
     * 默认查看圈子对应游戏id
     */
    public int default_game_id;
}
