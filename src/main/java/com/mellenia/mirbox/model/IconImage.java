/*
 * Pairs an optional url array with a defaultRes array and uses isChecked to pick which element of
 * each to return: index 1 when checked, index 0 otherwise.
 */
package com.mellenia.mirbox.model;

import java.util.Arrays;

public class IconImage {
    public String[] url;

    public String[] defaultRes;

    public boolean isChecked;

    public IconImage() {
    }

    public IconImage(String[] res) {
        this.defaultRes = res;
    }

    public IconImage(String[] user, String[] res) {

        this.url = user;
        this.defaultRes = res;
    }

    /**
     * Returns null for a null or empty array; when isChecked is true the array needs at least two
     * elements, because index 1 is read.
     */
    public String getDefault() {
        if (defaultRes != null && defaultRes.length > 0) {
            int index = isChecked ? 1 : 0;
            return defaultRes[index];
        }
        return null;
    }

    /**
     * Same selection as getDefault, applied to url instead of defaultRes.
     */
    public String getUrl() {
        if (url != null && url.length > 0) {
            int index = isChecked ? 1 : 0;
            return url[index];
        }
        return null;
    }

    @Override
    public String toString() {
        return "IconImage{" +
                "url=" + Arrays.toString(url) +
                ", defaultRes=" + Arrays.toString(defaultRes) +
                ", isChecked=" + isChecked +
                '}';
    }
}
