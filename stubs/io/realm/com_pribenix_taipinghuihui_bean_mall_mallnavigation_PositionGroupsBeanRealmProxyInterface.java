// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.mall.mallnavigation.PositionGroupsBean (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;

public interface com_pribenix_taipinghuihui_bean_mall_mallnavigation_PositionGroupsBeanRealmProxyInterface {
    RealmList realmGet$Bottom();
    RealmList realmGet$Middle();
    void realmSet$Bottom(RealmList list);
    void realmSet$Middle(RealmList list);
}
