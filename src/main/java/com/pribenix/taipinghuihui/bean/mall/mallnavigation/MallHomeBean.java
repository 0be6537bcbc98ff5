/*
 * Wraps a mall home response for Realm storage: a numeric code, a message, state text, an elapsed
 * time and a RealmList of DataBean navigation entries. The public getters and setters pass through
 * realmGet$ and realmSet$, which on an unmanaged instance read and write the public fields, while
 * a Realm-managed proxy subclass can override them.
 */
package com.pribenix.taipinghuihui.bean.mall.mallnavigation;

import io.realm.RealmList;
import io.realm.com_pribenix_taipinghuihui_bean_mall_mallnavigation_MallHomeBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

/**
 * 商城主页
 */

public class MallHomeBean extends RealmObject
        implements com_pribenix_taipinghuihui_bean_mall_mallnavigation_MallHomeBeanRealmProxyInterface {

    /**
     * code : 0
     * data : [{}]
     * message : 成功
     * state : ok
     * elapsedTime : 0
     */

    public int code;
    public String message;
    public String state;
    public int elapsedTime;
    /**
     * Starts null on a new instance; on an unmanaged object setData stores the given RealmList
     * reference as it is and getData returns it, so callers must handle a null or empty list.
     */
    public RealmList<DataBean> data;

    public int getCode() {
        return realmGet$code();
    }

    public void setCode(int code) {
        realmSet$code(code);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public int getElapsedTime() {
        return realmGet$elapsedTime();
    }

    public void setElapsedTime(int elapsedTime) {
        realmSet$elapsedTime(elapsedTime);
    }

    public RealmList<DataBean> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<DataBean> data) {
        realmSet$data(data);
    }

    /**
     * Calls realm$injectObjectContext only when the instance is a Realm proxy subclass;
     * constructing a plain MallHomeBean skips it.
     */
    public MallHomeBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * code and elapsedTime are primitive ints that default to 0 when unset, so an unset code reads
     * the same as an explicit 0.
     */
    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public int realmGet$elapsedTime() {
        return elapsedTime;
    }

    @Override
    public void realmSet$elapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    @Override
    public RealmList<DataBean> realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(RealmList<DataBean> data) {
        this.data = data;
    }
}
