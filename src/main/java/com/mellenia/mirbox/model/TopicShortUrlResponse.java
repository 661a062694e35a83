/*
 * Carries a short URL string alongside extend_return and has no behavior.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class TopicShortUrlResponse implements Serializable {
    public String short_url;
    public String extend_return;
}
