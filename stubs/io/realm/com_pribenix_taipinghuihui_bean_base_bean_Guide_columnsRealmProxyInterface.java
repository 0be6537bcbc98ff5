// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.base_bean.Guide_columns (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;

public interface com_pribenix_taipinghuihui_bean_base_bean_Guide_columnsRealmProxyInterface {
    String realmGet$id();
    int realmGet$is_defualt();
    int realmGet$is_local();
    int realmGet$is_unmove();
    String realmGet$title();
    void realmSet$id(String id);
    void realmSet$is_defualt(int is_defualt);
    void realmSet$is_local(int is_local);
    void realmSet$is_unmove(int is_unmove);
    void realmSet$title(String title);
}
