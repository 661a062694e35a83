/*
 * Builds a URL-encoded query string of the form key=value&key=value in one StringBuilder; count
 * records how many pairs were written, so append knows when to put "&" first. Only values go
 * through encode, and keys are written as given.
 */
package com.mellenia.mirbox.common.json;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiParams {

    public final StringBuilder buffer = new StringBuilder();
    public int count;

    public ApiParams() {
    }

    public int getCount() {
        return count;
    }

    public ApiParams append(String key, String value) {
        // A null value is dropped whole, so no key and no separator are written and count is
        // unchanged.
        if (value == null) {
            return this;
        }
        if (count != 0) {
            buffer.append("&");
        }
        // For example, append("q", "a b") followed by append("n", 3) builds "q=a+b&n=3".
        buffer.append(key).append("=").append(encode(value));
        count++;
        return this;
    }

    public ApiParams append(String key, int value) {
        append(key, String.valueOf(value));
        return this;
    }

    public String build() {
        return buffer.toString();
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

    public final String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
