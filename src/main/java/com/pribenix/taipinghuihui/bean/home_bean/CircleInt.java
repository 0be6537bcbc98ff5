/*
 * A Realm-persisted object holding one int, circleNum. Both constructors first attach a proxy's
 * object context, and writes go through realmSet$circleNum so a proxy subclass can take the value.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

import io.realm.com_pribenix_taipinghuihui_bean_home_bean_CircleIntRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CircleInt extends RealmObject implements com_pribenix_taipinghuihui_bean_home_bean_CircleIntRealmProxyInterface {

    public CircleInt(int circleNum) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Writing through the accessor rather than the field, and only after the context injection
        // above, lets a proxy subclass that overrides the accessor receive the value.
        realmSet$circleNum(circleNum);
    }

    public CircleInt() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int circleNum;


    @Override
    public int realmGet$circleNum() {
        return circleNum;
    }

    @Override
    public void realmSet$circleNum(int circleNum) {
        this.circleNum = circleNum;
    }

    public void setCircleNum(int circleNum) {
        realmSet$circleNum(circleNum);
    }
}
