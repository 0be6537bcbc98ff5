/*
 * Declares getter and setter pairs for a search-history entry. mainId is a primitive int, while
 * userId, createTime and updateTime are boxed Long and may be null.
 */
package io.realm;

public interface SearchHistoryHomeRealmProxyInterface {
    public int realmGet$mainId();
    public String realmGet$content();
    public Long realmGet$userId();
    public Long realmGet$createTime();
    public Long realmGet$updateTime();
    public void realmSet$mainId(int value);
    public void realmSet$content(String value);
    public void realmSet$userId(Long value);
    public void realmSet$createTime(Long value);
    public void realmSet$updateTime(Long value);
}
