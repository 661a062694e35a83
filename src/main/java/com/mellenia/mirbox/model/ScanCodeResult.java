/*
 * Holds an int app_id and its app_name string, with no logic.
 */
package com.mellenia.mirbox.model;

public class ScanCodeResult {
    public int app_id;

    public String app_name;
}
