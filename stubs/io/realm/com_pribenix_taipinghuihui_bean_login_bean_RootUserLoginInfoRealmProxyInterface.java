// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.login_bean.RootUserLoginInfo (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;


public interface com_pribenix_taipinghuihui_bean_login_bean_RootUserLoginInfoRealmProxyInterface {
    String realmGet$authentication();
    String realmGet$authentication_id();
    String realmGet$avatar();
    String realmGet$city();
    String realmGet$code();
    String realmGet$consumer_id();
    String realmGet$county();
    String realmGet$device();
    String realmGet$income();
    String realmGet$Industry();
    int realmGet$is_guide();
    int realmGet$main_id();
    String realmGet$mobile();
    String realmGet$msg();
    String realmGet$name();
    String realmGet$nick_name();
    String realmGet$openId();
    String realmGet$province();
    String realmGet$score();
    String realmGet$signature();
    String realmGet$system();
    String realmGet$type();
    String realmGet$upload_photos();
    void realmSet$authentication(String authentication);
    void realmSet$authentication_id(String authentication_id);
    void realmSet$avatar(String avatar);
    void realmSet$city(String city);
    void realmSet$code(String code);
    void realmSet$consumer_id(String consumer_id);
    void realmSet$county(String county);
    void realmSet$device(String device);
    void realmSet$income(String income);
    void realmSet$Industry(String Industry);
    void realmSet$is_guide(int is_guide);
    void realmSet$main_id(int main_id);
    void realmSet$mobile(String mobile);
    void realmSet$msg(String msg);
    void realmSet$name(String name);
    void realmSet$nick_name(String nick_name);
    void realmSet$openId(String openId);
    void realmSet$province(String province);
    void realmSet$score(String score);
    void realmSet$signature(String signature);
    void realmSet$system(String system);
    void realmSet$type(String type);
    void realmSet$upload_photos(String upload_photos);
}
