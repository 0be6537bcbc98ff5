/*
 * Stores one search keyword together with creation and update times, and, as a RealmObject
 * subclass, is persisted through Realm.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import io.realm.RealmObject;

public class OrderSearchBean extends RealmObject {
    public int mainId;
    public String keyWord;//关键词
    public Long updateTime;//更新时间
    public Long createTime;//创建时间

    public int getMainId() {
        return mainId;
    }

    public void setMainId(int mainId) {
        this.mainId = mainId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * getCreateTime and setCreateTime use a primitive long over a Long field, so reading a
     * createTime that was never set unboxes null and throws NullPointerException. getUpdateTime
     * returns the Long itself and can return null.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
