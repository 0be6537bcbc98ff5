/*
 * Column record stored with Realm that can also be Serialized. Both constructors bind the object
 * context when the instance is a Realm proxy, then set is_local to 1, so a column built in code
 * starts marked as locally added. The realmGet$ and realmSet$ methods implement the proxy
 * interface by reading and writing the plain fields, and the constructors write through them
 * rather than to the fields.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

import io.realm.RealmObject;
import io.realm.com_pribenix_taipinghuihui_bean_base_bean_Guide_columnsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Guide_columns extends RealmObject implements Serializable,
        com_pribenix_taipinghuihui_bean_base_bean_Guide_columnsRealmProxyInterface {

    /**
     * id : 1
     * title : 头条
     * parent_id : 0
     */
    public String id;
    public String title;
    public String parent_id;



    /**
     * 是否为默认选中的item，0(非默认，可删除)-1(默认，无法删除)
     */

    public int is_unmove;


    /**
     * 本地数据库中存储的item，0（非本地添加，不在本地数据库显示）- 1（本地添加，在本地数据库显示）
     */

    public int is_local;


    /**
     * 是否是频道名上方item，0(非上方item)-1(频道名上方item)
     */

    public int is_defualt;


    public Guide_columns() {
        // This is done before any setter runs, so the setters that follow act on an already bound
        // proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The value is only a starting default; anything that fills fields after construction,
        // such as parsed data, can replace it.
        realmSet$is_local(1);
    }

    public Guide_columns(String id, String title, String parent_id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$is_local(1);
        realmSet$id(id);
        realmSet$title(title);
        // parent_id is written straight to the field; no accessor for it appears in this class.
        this.parent_id = parent_id;
    }

    // Realm 代理访问方法
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$is_defualt() {
        return is_defualt;
    }

    @Override
    public int realmGet$is_local() {
        return is_local;
    }

    @Override
    public int realmGet$is_unmove() {
        return is_unmove;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_defualt(int is_defualt) {
        this.is_defualt = is_defualt;
    }

    @Override
    public void realmSet$is_local(int is_local) {
        this.is_local = is_local;
    }

    @Override
    public void realmSet$is_unmove(int is_unmove) {
        this.is_unmove = is_unmove;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
