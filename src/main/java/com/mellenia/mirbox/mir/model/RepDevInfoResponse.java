/*
 * Carries a single device ID that replaces the current one.
 */
package com.mellenia.mirbox.mir.model;

public class RepDevInfoResponse {
    /**
     * 替换新的设备ID
     */
    public String deviceId;
}
