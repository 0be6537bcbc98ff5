/*
 * Defines a column entry stored through Realm that holds an id, a title and two flags. It is also
 * Serializable, so an instance can be passed as a Java-serialized object. Each realmGet$/realmSet$
 * accessor reads or writes its matching public field directly, and the constructor connects a
 * proxy subclass to its Realm context.
 */
package com.pribenix.taipinghuihui.bean.base_bean.lanmu;

import io.realm.RealmObject;
import io.realm.com_pribenix_taipinghuihui_bean_base_bean_lanmu_LanmuBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class LanmuBean extends RealmObject implements Serializable,
        com_pribenix_taipinghuihui_bean_base_bean_lanmu_LanmuBeanRealmProxyInterface {

    //栏目id
    public int columnsId;
    //标题
    public String title;
    //是否是热门导购
    public boolean guidePrefer;
    //是否需要跳转编辑
    public boolean edit;

    public LanmuBean() {
        // Only an instance of a RealmObjectProxy subclass takes this branch; a plain new
        // LanmuBean() skips it and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$columnsId() {
        return columnsId;
    }

    @Override
    public boolean realmGet$edit() {
        return edit;
    }

    @Override
    public boolean realmGet$guidePrefer() {
        return guidePrefer;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$columnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    @Override
    public void realmSet$edit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public void realmSet$guidePrefer(boolean guidePrefer) {
        this.guidePrefer = guidePrefer;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

}
