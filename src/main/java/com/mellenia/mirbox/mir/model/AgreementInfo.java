package com.mellenia.mirbox.mir.model;

public class AgreementInfo {
    public int type;  //协议类型
    public String content;//弹窗内容
    public String url;//协议查看地址
}
