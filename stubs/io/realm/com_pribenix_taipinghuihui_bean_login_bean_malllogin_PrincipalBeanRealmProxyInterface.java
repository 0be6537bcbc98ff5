// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.login_bean.malllogin.PrincipalBean (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;

public interface com_pribenix_taipinghuihui_bean_login_bean_malllogin_PrincipalBeanRealmProxyInterface {
    String realmGet$areaId();
    String realmGet$areaName();
    String realmGet$areaSid();
    String realmGet$avatar();
    String realmGet$birthday();
    String realmGet$channelName();
    String realmGet$channelSid();
    String realmGet$email();
    String realmGet$gender();
    String realmGet$genderName();
    String realmGet$invitationCode();
    String realmGet$merchantName();
    String realmGet$merchantSid();
    String realmGet$mobile();
    String realmGet$name();
    String realmGet$nickname();
    String realmGet$registerTime();
    String realmGet$sid();
    String realmGet$signature();
    void realmSet$areaId(String areaId);
    void realmSet$areaName(String areaName);
    void realmSet$areaSid(String areaSid);
    void realmSet$avatar(String avatar);
    void realmSet$birthday(String birthday);
    void realmSet$channelName(String channelName);
    void realmSet$channelSid(String channelSid);
    void realmSet$email(String email);
    void realmSet$gender(String gender);
    void realmSet$genderName(String genderName);
    void realmSet$invitationCode(String invitationCode);
    void realmSet$merchantName(String merchantName);
    void realmSet$merchantSid(String merchantSid);
    void realmSet$mobile(String mobile);
    void realmSet$name(String name);
    void realmSet$nickname(String nickname);
    void realmSet$registerTime(String registerTime);
    void realmSet$sid(String sid);
    void realmSet$signature(String signature);
}
