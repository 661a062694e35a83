package com.mellenia.mirbox.mir.model;

public class UpdateVersionInfo {
    public int isUpate;  //是否更新
    public int isForce;//	是否强制更新
    public int isTip;//	是否弹窗提示
    public String appVersion;//版本号
    public String updateContent;//	更新内容
    public String updateUrl;//更新地址url
}
