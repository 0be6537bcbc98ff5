// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.base_bean.lanmu.LanmuBean (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;

public interface com_pribenix_taipinghuihui_bean_base_bean_lanmu_LanmuBeanRealmProxyInterface {
    int realmGet$columnsId();
    boolean realmGet$edit();
    boolean realmGet$guidePrefer();
    String realmGet$title();
    void realmSet$columnsId(int columnsId);
    void realmSet$edit(boolean edit);
    void realmSet$guidePrefer(boolean guidePrefer);
    void realmSet$title(String title);
}
