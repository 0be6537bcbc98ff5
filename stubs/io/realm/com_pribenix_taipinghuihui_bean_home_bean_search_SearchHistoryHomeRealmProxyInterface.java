// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.home_bean.search.SearchHistoryHome (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;

public interface com_pribenix_taipinghuihui_bean_home_bean_search_SearchHistoryHomeRealmProxyInterface {
    String realmGet$content();
    Long realmGet$createTime();
    int realmGet$mainId();
    Long realmGet$updateTime();
    Long realmGet$userId();
    void realmSet$content(String content);
    void realmSet$createTime(Long createTime);
    void realmSet$mainId(int mainId);
    void realmSet$updateTime(Long updateTime);
    void realmSet$userId(Long userId);
}
