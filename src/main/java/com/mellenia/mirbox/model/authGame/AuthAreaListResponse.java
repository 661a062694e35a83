/*
 * Holds a list of areas, each an id and a name, with string forms for logging.
 */
package com.mellenia.mirbox.model.authGame;

import java.util.List;

public class AuthAreaListResponse {
    public List<AreaInfo> areaList;

    @Override
    public String toString() {
        return "AuthAreaListResponse{" +
                "areaList=" + areaList +
                '}';
    }

    /**
     * AreaInfo is a non-static inner class, so each instance needs an enclosing
     * AuthAreaListResponse to be created.
     */
    public class AreaInfo {
        public String areaId;
        public String areaName;

        @Override
        public String toString() {
            return "AreaInfo{" +
                    "areaId='" + areaId + '\'' +
                    ", areaName='" + areaName + '\'' +
                    '}';
        }
    }
}
