/*
 * Realm-persisted record of one search entry: its text, creation and update times, and an owning
 * user id, all read and written through plain getters and setters. The int mainId is exposed as
 * getId/setId. The other numeric fields are boxed Longs and can be null.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import io.realm.RealmObject;

public class SearchHistory extends RealmObject {
    public int mainId;
    public String content;
    public Long updateTime;
    public Long createTime;
    /**
     * Starts at -1 rather than null, so a record saved without calling setUserId still holds a
     * number.
     */
    public Long userId=-1l;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return mainId;
    }

    public void setId(int id) {
        this.mainId = id;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
