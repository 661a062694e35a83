/*
 * Holds an operation mode, a key and a flow ID.
 */
package com.mellenia.mirbox.mir.model;

public class UeInitResponse {
    public String operationModel; //	操作模式
    public String key;
    public String flowId;   // 流程ID
}
