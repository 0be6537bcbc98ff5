package com.pribenix.taipinghuihui.ui.home.cms.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * An author found by the author search, as a list row (item type 1; 0 is the empty row).
 */
public class AuthorBean extends MultiItemEntity {

    public String userImg;
    public String username;
    public String userId;
    public String contentConut;
    public String subscription;

    public AuthorBean() {
    }

    public AuthorBean(int itemType) {
        super(itemType);
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUsername() {
        return username;
    }

    public String getUserId() {
        return userId;
    }

    public String getContentConut() {
        return contentConut;
    }

    public String getSubscription() {
        return subscription;
    }
}
