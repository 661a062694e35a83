package com.mellenia.mirbox.common.binding;

public interface IOnItemClick {

    /**
     * 点击某项时回调。
     *
     * @param index 某项的索引
     */
    public void onItemClick(int index);

}
