package com.pribenix.taipinghuihui.bean.mine_bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Persists one row of string settings per main_id through Realm. Each field has a getter and
 * setter that copy the value with no checks. Because main_id is the primary key, each id maps to
 * at most one row.
 */
public class SettingBean extends RealmObject {
    /**
     * A String primary key: Realm rejects a second object with the same main_id on a plain insert.
     * Repeat saves therefore need copyToRealmOrUpdate or an edit of the managed object inside a
     * write transaction.
     */
    @PrimaryKey
    public String main_id;

    /**
     * Every setting, including on/off values, is a String, so callers compare text rather than
     * booleans.
     */
    public String type;
    public String push;
    public String clear;
    public String coocki;
    public String font;
    public String sroce;
    public String shar;
    public String pass;

    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPush() {
        return push;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getCoocki() {
        return coocki;
    }

    public void setCoocki(String coocki) {
        this.coocki = coocki;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getSroce() {
        return sroce;
    }

    public void setSroce(String sroce) {
        this.sroce = sroce;
    }

    public String getShar() {
        return shar;
    }

    public void setShar(String shar) {
        this.shar = shar;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
