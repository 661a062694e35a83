/*
 * Carries the flow ID returned when SMS login starts.
 */
package com.mellenia.mirbox.mir.model;

public class SmsLoginInitResponse {
    public String flowId;    //流程ID
}
