/*
 * List-row bean for one followed author. All six fields, ids and createdTime included, are plain
 * strings with getters only, and the itemType constructor sets the row's view type.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * An author the user follows, as a list row.
 */
public class AuthorAttentionBean extends MultiItemEntity {

    public String userImg;
    public String username;
    public String userSignature;
    public String createdTime;
    /**
     * Kept apart from userId, so a row carries both the subscription's id and the author's id.
     */
    public String subscriptionId;
    public String userId;

    public AuthorAttentionBean() {
    }

    public AuthorAttentionBean(int itemType) {
        super(itemType);
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUsername() {
        return username;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getUserId() {
        return userId;
    }
}
