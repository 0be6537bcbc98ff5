/*
 * Models one mall navigation entry for Realm storage, carrying the same nineteen values as
 * BottomBean plus a nested PositionGroupsBean; MallHomeBean holds a RealmList of these. The public
 * getters and setters go through the realmGet$ and realmSet$ methods of the Realm proxy interface.
 * On an unmanaged instance those methods simply read and write the public fields, and a
 * Realm-managed proxy subclass can override them to use the stored record.
 */
package com.pribenix.taipinghuihui.bean.mall.mallnavigation;

import io.realm.com_pribenix_taipinghuihui_bean_mall_mallnavigation_DataBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

/**
 * Implements only the proxy interface and not Parcelable, so unlike BottomBean it cannot be put
 * into an Intent or Bundle as a Parcelable.
 */
public class DataBean extends RealmObject implements com_pribenix_taipinghuihui_bean_mall_mallnavigation_DataBeanRealmProxyInterface {
    /**
     * sid : 1
     * title : 影视娱乐
     * subTitle : test
     * parentSid : 0
     * parentName : test
     * logoSid : 1
     * logoPath : setting/logo/1.png
     * type : goods
     * typeName : 商品
     * displayable : true
     * editable : true
     * channelSid : 24
     * rank : 1
     * position : 1
     * positionName : 推荐位
     * template : 1
     * templateName : 品牌模板
     * state : enabled
     * stateName : 启用
     * positionGroups : {}
     */

    public String sid;
    public String title;
    public String subTitle;
    public String parentSid;
    public String parentName;
    public String logoSid;
    public String logoPath;
    public String type;
    public String typeName;
    /**
     * Primitive flags default to false and rank defaults to 0 on a fresh instance, so an unset
     * value cannot be told apart from an explicit false or 0.
     */
    public boolean displayable;
    public boolean editable;
    public String channelSid;
    public int rank;
    public String position;
    public String positionName;
    public String template;
    public String templateName;
    public String state;
    public String stateName;
    /**
     * This is a link to another Realm object rather than a primitive; it starts null, and on an
     * unmanaged instance getPositionGroups returns the same reference that was set.
     */
    public PositionGroupsBean positionGroups;

    /**
     * Every getter and setter in this class delegates to the matching realmGet$ or realmSet$
     * method; changing a pair to touch the field directly would bypass a managed proxy's override.
     */
    public String getSid() {
        return realmGet$sid();
    }

    public void setSid(String sid) {
        realmSet$sid(sid);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSubTitle() {
        return realmGet$subTitle();
    }

    public void setSubTitle(String subTitle) {
        realmSet$subTitle(subTitle);
    }

    public String getParentSid() {
        return realmGet$parentSid();
    }

    public void setParentSid(String parentSid) {
        realmSet$parentSid(parentSid);
    }

    public String getParentName() {
        return realmGet$parentName();
    }

    public void setParentName(String parentName) {
        realmSet$parentName(parentName);
    }

    public String getLogoSid() {
        return realmGet$logoSid();
    }

    public void setLogoSid(String logoSid) {
        realmSet$logoSid(logoSid);
    }

    public String getLogoPath() {
        return realmGet$logoPath();
    }

    public void setLogoPath(String logoPath) {
        realmSet$logoPath(logoPath);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getTypeName() {
        return realmGet$typeName();
    }

    public void setTypeName(String typeName) {
        realmSet$typeName(typeName);
    }

    public boolean isDisplayable() {
        return realmGet$displayable();
    }

    public void setDisplayable(boolean displayable) {
        realmSet$displayable(displayable);
    }

    public boolean isEditable() {
        return realmGet$editable();
    }

    public void setEditable(boolean editable) {
        realmSet$editable(editable);
    }

    public String getChannelSid() {
        return realmGet$channelSid();
    }

    public void setChannelSid(String channelSid) {
        realmSet$channelSid(channelSid);
    }

    public int getRank() {
        return realmGet$rank();
    }

    public void setRank(int rank) {
        realmSet$rank(rank);
    }

    public String getPosition() {
        return realmGet$position();
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    public String getPositionName() {
        return realmGet$positionName();
    }

    public void setPositionName(String positionName) {
        realmSet$positionName(positionName);
    }

    public String getTemplate() {
        return realmGet$template();
    }

    public void setTemplate(String template) {
        realmSet$template(template);
    }

    public String getTemplateName() {
        return realmGet$templateName();
    }

    public void setTemplateName(String templateName) {
        realmSet$templateName(templateName);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getStateName() {
        return realmGet$stateName();
    }

    public void setStateName(String stateName) {
        realmSet$stateName(stateName);
    }

    /**
     * Returns the nested groups object, or null if none was set, so callers must check for null
     * before reading its members.
     */
    public PositionGroupsBean getPositionGroups() {
        return realmGet$positionGroups();
    }

    /**
     * On an unmanaged instance this stores only the reference and does not copy the nested object,
     * so later edits to it are visible through this entry.
     */
    public void setPositionGroups(PositionGroupsBean positionGroups) {
        realmSet$positionGroups(positionGroups);
    }

    /**
     * Injects the Realm object context only when this instance is a Realm proxy subclass; for a
     * plain new DataBean the instanceof check fails and nothing runs.
     */
    public DataBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These are the proxy-interface accessors; each reads or writes its public field directly, and
     * that field is the storage for an unmanaged instance.
     */
    @Override
    public String realmGet$sid() {
        return sid;
    }

    @Override
    public void realmSet$sid(String sid) {
        this.sid = sid;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$subTitle() {
        return subTitle;
    }

    @Override
    public void realmSet$subTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String realmGet$parentSid() {
        return parentSid;
    }

    @Override
    public void realmSet$parentSid(String parentSid) {
        this.parentSid = parentSid;
    }

    @Override
    public String realmGet$parentName() {
        return parentName;
    }

    @Override
    public void realmSet$parentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public String realmGet$logoSid() {
        return logoSid;
    }

    @Override
    public void realmSet$logoSid(String logoSid) {
        this.logoSid = logoSid;
    }

    @Override
    public String realmGet$logoPath() {
        return logoPath;
    }

    @Override
    public void realmSet$logoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$typeName() {
        return typeName;
    }

    @Override
    public void realmSet$typeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The accessors here use the realmGet$ naming like the others, while the public wrappers use
     * the is prefix, as isDisplayable and isEditable.
     */
    @Override
    public boolean realmGet$displayable() {
        return displayable;
    }

    @Override
    public void realmSet$displayable(boolean displayable) {
        this.displayable = displayable;
    }

    @Override
    public boolean realmGet$editable() {
        return editable;
    }

    @Override
    public void realmSet$editable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public String realmGet$channelSid() {
        return channelSid;
    }

    @Override
    public void realmSet$channelSid(String channelSid) {
        this.channelSid = channelSid;
    }

    /**
     * rank is the only int; position, template and the other codes are kept as strings even though
     * the samples hold digits.
     */
    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public String realmGet$positionName() {
        return positionName;
    }

    @Override
    public void realmSet$positionName(String positionName) {
        this.positionName = positionName;
    }

    @Override
    public String realmGet$template() {
        return template;
    }

    @Override
    public void realmSet$template(String template) {
        this.template = template;
    }

    @Override
    public String realmGet$templateName() {
        return templateName;
    }

    @Override
    public void realmSet$templateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    /**
     * This is the last string accessor pair; stateName is stored separately from state, and
     * nothing here keeps the two consistent.
     */
    @Override
    public String realmGet$stateName() {
        return stateName;
    }

    @Override
    public void realmSet$stateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * This accessor pair handles the nested object; on an unmanaged entry it is an ordinary field
     * and may hold null.
     */
    @Override
    public PositionGroupsBean realmGet$positionGroups() {
        return positionGroups;
    }

    @Override
    public void realmSet$positionGroups(PositionGroupsBean positionGroups) {
        this.positionGroups = positionGroups;
    }
}
