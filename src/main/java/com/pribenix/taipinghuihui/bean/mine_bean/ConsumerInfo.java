/*
 * Stores a single main_id string in a Realm object, with a plain getter and setter.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

import io.realm.RealmObject;

public class ConsumerInfo extends RealmObject {
    public String main_id;

    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }
}
