/*
 * Realm-stored search history entry. Every public getter and setter goes through a
 * realmGet$/realmSet$ pair. On an unmanaged object these pairs read and write the plain fields. On
 * a Realm proxy subclass, which overrides the pair, they read and write the stored row.
 */
package com.pribenix.taipinghuihui.bean.home_bean.search;

import io.realm.RealmObject;
import io.realm.com_pribenix_taipinghuihui_bean_home_bean_search_SearchHistoryHomeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SearchHistoryHome extends RealmObject
        implements com_pribenix_taipinghuihui_bean_home_bean_search_SearchHistoryHomeRealmProxyInterface {

    /**
     * Exposed as getId/setId rather than under its own name.
     */
    public int mainId; //编号
    /**
     * Boxed Long that the constructor sets to -1, so getUserId returns -1 rather than null until
     * setUserId is called.
     */
    public Long userId;
    public String content;
    public Long createTime;
    public Long updateTime;

    public SearchHistoryHome() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$userId(-1L);
    }

    /**
     * Reading the public fields directly skips the realmGet$ methods, and on a proxy that skips
     * the stored values, so callers should go through these accessors.
     */
    public int getId() {
        return realmGet$mainId();
    }

    public void setId(int id) {
        realmSet$mainId(id);
    }

    public Long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Long userId) {
        realmSet$userId(userId);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public Long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(Long createTime) {
        realmSet$createTime(createTime);
    }

    public Long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(Long updateTime) {
        realmSet$updateTime(updateTime);
    }

    /**
     * These realmGet$/realmSet$ bodies give the unmanaged behaviour; a proxy's overrides replace
     * them.
     */
    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public Long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$mainId() {
        return mainId;
    }

    @Override
    public Long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public Long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$createTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$mainId(int mainId) {
        this.mainId = mainId;
    }

    @Override
    public void realmSet$updateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$userId(Long userId) {
        this.userId = userId;
    }
}
