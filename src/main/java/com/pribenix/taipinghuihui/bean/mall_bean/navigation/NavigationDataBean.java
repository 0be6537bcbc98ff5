/*
 * Navigation entry that Realm can persist: it extends RealmObject and implements the generated
 * proxy interface, so each field except positionGroups has a realmGet$/realmSet$ pair. On an
 * unmanaged instance those pairs simply read and write the public fields, while Realm's generated
 * proxy subclass overrides them for managed objects. MallNavigationBeanCopy.data carries a list of
 * these entries. The nested PositionGroupsBean declares its own BottomBean and MiddleBean, but it
 * types its two lists with the top-level PositionGroupsBean's nested classes.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.navigation;

import io.realm.com_pribenix_taipinghuihui_bean_mall_bean_navigation_NavigationDataBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import io.realm.RealmObject;

public class NavigationDataBean extends RealmObject implements com_pribenix_taipinghuihui_bean_mall_bean_navigation_NavigationDataBeanRealmProxyInterface {

    public String sid;
    public String channelSid;
    public String title;
    public String subTitle;
    public String type;
    public String typeName;
    public String logoSid;
    public String logoPath;
    public String state;
    public String stateName;
    /**
     * position, positionName and positionJson are three independent strings, and nothing here
     * derives one from another.
     */
    public String position;
    public String positionName;
    public String positionJson;
    /**
     * The only int among the stored fields, it is 0 on a new unmanaged instance until set.
     */
    public int rank;
    public String template;
    public String templateName;
    public String parentName;
    public String parentSid;
    /**
     * Both flags are false on a new unmanaged instance.
     */
    public boolean displayable;
    public boolean editable;
    /**
     * Typed Object and left out of the realmGet$/realmSet$ pairs below, so it is reached only
     * through the field.
     */
    public Object positionGroups;

    /**
     * A plain new NavigationDataBean() fails the instanceof test, so only a proxy subclass
     * instance gets its context injected and the unmanaged object keeps just its Java fields.
     */
    public NavigationDataBean() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each realmGet$ here returns the backing field unchanged; on a managed object the proxy
     * subclass's override answers instead, so changing one of these bodies affects unmanaged
     * objects only.
     */
    @Override
    public String realmGet$channelSid() {
        return channelSid;
    }

    @Override
    public boolean realmGet$displayable() {
        return displayable;
    }

    @Override
    public boolean realmGet$editable() {
        return editable;
    }

    @Override
    public String realmGet$logoPath() {
        return logoPath;
    }

    @Override
    public String realmGet$logoSid() {
        return logoSid;
    }

    @Override
    public String realmGet$parentName() {
        return parentName;
    }

    @Override
    public String realmGet$parentSid() {
        return parentSid;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$positionJson() {
        return positionJson;
    }

    @Override
    public String realmGet$positionName() {
        return positionName;
    }

    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public String realmGet$sid() {
        return sid;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$stateName() {
        return stateName;
    }

    @Override
    public String realmGet$subTitle() {
        return subTitle;
    }

    @Override
    public String realmGet$template() {
        return template;
    }

    @Override
    public String realmGet$templateName() {
        return templateName;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$typeName() {
        return typeName;
    }

    /**
     * Each realmSet$ assigns the field with no validation, and null strings are stored as given,
     * e.g. realmSet$title(null) leaves title null.
     */
    @Override
    public void realmSet$channelSid(String channelSid) {
        this.channelSid = channelSid;
    }

    @Override
    public void realmSet$displayable(boolean displayable) {
        this.displayable = displayable;
    }

    @Override
    public void realmSet$editable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void realmSet$logoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    @Override
    public void realmSet$logoSid(String logoSid) {
        this.logoSid = logoSid;
    }

    @Override
    public void realmSet$parentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public void realmSet$parentSid(String parentSid) {
        this.parentSid = parentSid;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public void realmSet$positionJson(String positionJson) {
        this.positionJson = positionJson;
    }

    @Override
    public void realmSet$positionName(String positionName) {
        this.positionName = positionName;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    /**
     * sid is set like any other field, and nothing in this class makes two entries differ in sid.
     */
    @Override
    public void realmSet$sid(String sid) {
        this.sid = sid;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$stateName(String stateName) {
        this.stateName = stateName;
    }

    @Override
    public void realmSet$subTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public void realmSet$template(String template) {
        this.template = template;
    }

    @Override
    public void realmSet$templateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$typeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing NavigationDataBean. Its
     * lists use the top-level PositionGroupsBean's BottomBean and MiddleBean, not the classes
     * declared just below, so items put in them must be built from that top-level class.
     */
    public class PositionGroupsBean {

        public List<com.pribenix.taipinghuihui.bean.mall_bean.navigation.PositionGroupsBean.BottomBean> Bottom;
        public List<com.pribenix.taipinghuihui.bean.mall_bean.navigation.PositionGroupsBean.MiddleBean> Middle;

        /**
         * Holds the same fields as NavigationDataBean minus positionJson and positionGroups, as
         * plain fields with no Realm accessors.
         */
        public class BottomBean {
            public String sid;
            public String channelSid;
            public String title;
            public String subTitle;
            public String type;
            public String typeName;
            public String logoSid;
            public String logoPath;
            public String state;
            public String stateName;
            public String position;
            public String positionName;
            public int rank;
            public String template;
            public String templateName;
            public String parentName;
            public String parentSid;
            public boolean displayable;
            public boolean editable;
        }

        /**
         * Field-for-field identical to BottomBean; only the type differs.
         */
        public class MiddleBean {
            public String sid;
            public String channelSid;
            public String title;
            public String subTitle;
            public String type;
            public String typeName;
            public String logoSid;
            public String logoPath;
            public String state;
            public String stateName;
            public String position;
            public String positionName;
            public int rank;
            public String template;
            public String templateName;
            public String parentName;
            public String parentSid;
            public boolean displayable;
            public boolean editable;
        }
    }
}
