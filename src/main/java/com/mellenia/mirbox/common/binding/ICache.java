package com.mellenia.mirbox.common.binding;

/**
 * 缓存数据
 */
public interface ICache {
}
