/*
 * Pairs a package name with an integer command value; the no-argument constructor leaves them null
 * and zero.
 */
package com.mellenia.mirbox.mir.model;

public class EventGamePackage {
    public String packageName;
    //命令值
    public int commandValue;

    public EventGamePackage() {
    }

    public EventGamePackage(String packageName, int commandValue) {
        this.packageName = packageName;
        this.commandValue = commandValue;
    }
}
