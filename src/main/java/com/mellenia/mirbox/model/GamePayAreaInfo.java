/*
 * Holds a game pay area's id and name; toString prints both, quoted.
 */
package com.mellenia.mirbox.model;

public class GamePayAreaInfo {
    public String areaId;
    public String areaName;

    @Override
    public String toString() {
        return "GamePayAreaRoleInfo{" +
                "areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                '}';
    }
}
