/*
 * Holds short_url, content_summary and extend_return strings, with no logic.
 */
package com.mellenia.mirbox.model;

public class ShortUrlResourceResponse {

    public String short_url;

    public String content_summary;

    public String extend_return;

}
