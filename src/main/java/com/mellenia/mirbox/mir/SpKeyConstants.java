/*
 * Holds two key strings in public static fields; neither is final.
 */
package com.mellenia.mirbox.mir;

public class SpKeyConstants {
    public static String testOpenKey = "testtestOpen";
    public static String deviceIdServerKey = "key_deviceid_server";
}
