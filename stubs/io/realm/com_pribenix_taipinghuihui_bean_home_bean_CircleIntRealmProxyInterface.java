// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.home_bean.CircleInt (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;

public interface com_pribenix_taipinghuihui_bean_home_bean_CircleIntRealmProxyInterface {
    int realmGet$circleNum();
    void realmSet$circleNum(int circleNum);
}
