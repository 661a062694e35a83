/*
 * Holds a title, body text, text size, hint and link for a content view. Only the text size is
 * bindable, and no setter fires a change notification, so field changes reach bound views only on
 * a full rebind.
 */
package com.mellenia.mirbox.business.circle.detail;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class ContentTextModel extends BaseObservable implements Serializable {
    public String title;

    public String content;
    public float textSize;
    public String hint;
    public String link;

    public String getLink() {
        return link;
    }

    public String getHint() {
        return hint;
    }

    @Bindable
    public float getTextSize() {
        return textSize;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

}
