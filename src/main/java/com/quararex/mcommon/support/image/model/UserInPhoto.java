package com.quararex.mcommon.support.image.model;

import java.io.Serializable;

/**
 * The author shown over a full-screen photo: name, avatar, number of comments and whether the viewer
 * follows them (relation &gt; 0).
 */
public class UserInPhoto implements Serializable {

    public String name;
    public String headUri;
    public int discussNum;
    public int relation;

    public String getName() {
        return name;
    }

    public String getHeadUri() {
        return headUri;
    }

    public int getDiscussNum() {
        return discussNum;
    }

    /** &gt; 0 when the viewer follows the user. */
    public int getRelation() {
        return relation;
    }
}
