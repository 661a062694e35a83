/*
 * Holds the latest agreement version, a display flag and the list of agreements.
 */
package com.mellenia.mirbox.mir.model;

import java.util.List;

public class ProtocolInfoResponse {
    public int latestVersion; //协议当前最新版本
    //展示标志
    public int displayFlag;
    public List<AgreementInfo> agreements;//	协议详情
}
