// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.mall.mallnavigation.MallHomeBean (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;

import com.pribenix.taipinghuihui.bean.mall.mallnavigation.DataBean;

public interface com_pribenix_taipinghuihui_bean_mall_mallnavigation_MallHomeBeanRealmProxyInterface {
    int realmGet$code();
    void realmSet$code(int code);
    String realmGet$message();
    void realmSet$message(String message);
    String realmGet$state();
    void realmSet$state(String state);
    int realmGet$elapsedTime();
    void realmSet$elapsedTime(int elapsedTime);
    RealmList<DataBean> realmGet$data();
    void realmSet$data(RealmList<DataBean> data);
}
