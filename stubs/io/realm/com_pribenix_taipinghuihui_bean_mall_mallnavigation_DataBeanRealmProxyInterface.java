// Stand-in for the proxy interface the Realm annotation processor generates for
// com.pribenix.taipinghuihui.bean.mall.mallnavigation.DataBean (its realmGet$/realmSet$ field accessors), for the in-memory Realm stand-in (io.realm).
package io.realm;

import com.pribenix.taipinghuihui.bean.mall.mallnavigation.PositionGroupsBean;

public interface com_pribenix_taipinghuihui_bean_mall_mallnavigation_DataBeanRealmProxyInterface {
    String realmGet$sid();
    void realmSet$sid(String sid);
    String realmGet$title();
    void realmSet$title(String title);
    String realmGet$subTitle();
    void realmSet$subTitle(String subTitle);
    String realmGet$parentSid();
    void realmSet$parentSid(String parentSid);
    String realmGet$parentName();
    void realmSet$parentName(String parentName);
    String realmGet$logoSid();
    void realmSet$logoSid(String logoSid);
    String realmGet$logoPath();
    void realmSet$logoPath(String logoPath);
    String realmGet$type();
    void realmSet$type(String type);
    String realmGet$typeName();
    void realmSet$typeName(String typeName);
    boolean realmGet$displayable();
    void realmSet$displayable(boolean displayable);
    boolean realmGet$editable();
    void realmSet$editable(boolean editable);
    String realmGet$channelSid();
    void realmSet$channelSid(String channelSid);
    int realmGet$rank();
    void realmSet$rank(int rank);
    String realmGet$position();
    void realmSet$position(String position);
    String realmGet$positionName();
    void realmSet$positionName(String positionName);
    String realmGet$template();
    void realmSet$template(String template);
    String realmGet$templateName();
    void realmSet$templateName(String templateName);
    String realmGet$state();
    void realmSet$state(String state);
    String realmGet$stateName();
    void realmSet$stateName(String stateName);
    PositionGroupsBean realmGet$positionGroups();
    void realmSet$positionGroups(PositionGroupsBean positionGroups);
}
