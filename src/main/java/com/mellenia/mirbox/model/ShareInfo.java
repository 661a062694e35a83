/*
 * Gathers the data a share uses: title, summary, image and share url, resouceID, a page, a
 * callback string, and circle or topic targets.
 */
package com.mellenia.mirbox.model;

import com.mellenia.mirbox.common.binding.IPage;

public class ShareInfo {

    public String title;
    public String summary;
    public String shareImageUrl;
    public String resouceID;
    public String shareUrl;

    public IPage page;

    public String callback;

    /**
     * 圈圈分享
     */
    public int circle_id;

    /**
     * 话题分享
     */
    public String topicName;
}
