package com.mellenia.mirbox.common.widget.appbar;

/**
 * 此次状态变化的规律是：
 * 默认处于IDLE状态
 * 刷新进度大于0后，变为DRAGGING状态
 * 当刷新进度达到1后，变为READY状态
 * 当刷新进度小于1后，变为DRAGGING状态
 * 当刷新进度小于0.01(其实是等于0，因为是小于，所以此处用0.01，方便与不等于0)，变为IDLE状态
 * 当处于READY状态时，如果失去touch事件则变为REFRESHING状态
 * */
public enum STATUS {

    /**
     * 默认状态
     * */
    IDLE,

    /**
     * 拖拽中
     * */
    DRAGGING,

    /**
     * 释放刷新
     * */
    READY,

    /**
     * 正在刷新
     * */
    REFRESHING;
}
