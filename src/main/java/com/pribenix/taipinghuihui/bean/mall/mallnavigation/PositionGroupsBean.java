/*
 * Groups two Realm lists as a Realm model object: Middle holds MiddleBean items and Bottom holds
 * BottomBean items. The typed getters and setters delegate to realmGet$/realmSet$ accessors that
 * read and write the fields directly. The constructor injects the Realm object context only when
 * the instance is a RealmObjectProxy.
 */
package com.pribenix.taipinghuihui.bean.mall.mallnavigation;

import io.realm.RealmList;
import io.realm.com_pribenix_taipinghuihui_bean_mall_mallnavigation_PositionGroupsBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

public class PositionGroupsBean extends RealmObject
        implements com_pribenix_taipinghuihui_bean_mall_mallnavigation_PositionGroupsBeanRealmProxyInterface {

    public RealmList<MiddleBean> Middle;
    public RealmList<BottomBean> Bottom;

    public PositionGroupsBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<MiddleBean> getMiddle() {
        return realmGet$Middle();
    }

    public void setMiddle(RealmList<MiddleBean> Middle) {
        realmSet$Middle(Middle);
    }

    public RealmList<BottomBean> getBottom() {
        return realmGet$Bottom();
    }

    public void setBottom(RealmList<BottomBean> Bottom) {
        realmSet$Bottom(Bottom);
    }

    /**
     * The accessors use the raw RealmList type from the proxy interface, so the typed getters
     * above return them through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$Bottom() {
        return Bottom;
    }

    @Override
    public RealmList realmGet$Middle() {
        return Middle;
    }

    @Override
    public void realmSet$Bottom(RealmList list) {
        Bottom = list;
    }

    @Override
    public void realmSet$Middle(RealmList list) {
        Middle = list;
    }

}
