// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.mall_bean.navigation.NavigationDataBean (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;

public interface com_pribenix_taipinghuihui_bean_mall_bean_navigation_NavigationDataBeanRealmProxyInterface {
    String realmGet$channelSid();
    boolean realmGet$displayable();
    boolean realmGet$editable();
    String realmGet$logoPath();
    String realmGet$logoSid();
    String realmGet$parentName();
    String realmGet$parentSid();
    String realmGet$position();
    String realmGet$positionJson();
    String realmGet$positionName();
    int realmGet$rank();
    String realmGet$sid();
    String realmGet$state();
    String realmGet$stateName();
    String realmGet$subTitle();
    String realmGet$template();
    String realmGet$templateName();
    String realmGet$title();
    String realmGet$type();
    String realmGet$typeName();
    void realmSet$channelSid(String channelSid);
    void realmSet$displayable(boolean displayable);
    void realmSet$editable(boolean editable);
    void realmSet$logoPath(String logoPath);
    void realmSet$logoSid(String logoSid);
    void realmSet$parentName(String parentName);
    void realmSet$parentSid(String parentSid);
    void realmSet$position(String position);
    void realmSet$positionJson(String positionJson);
    void realmSet$positionName(String positionName);
    void realmSet$rank(int rank);
    void realmSet$sid(String sid);
    void realmSet$state(String state);
    void realmSet$stateName(String stateName);
    void realmSet$subTitle(String subTitle);
    void realmSet$template(String template);
    void realmSet$templateName(String templateName);
    void realmSet$title(String title);
    void realmSet$type(String type);
    void realmSet$typeName(String typeName);
}
