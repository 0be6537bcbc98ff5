package com.pribenix.taipinghuihui.bean.mine_bean;

import io.realm.RealmObject;

public class Factory extends RealmObject {
    /**
     * Capitalised field name, so setMainId assigns it without this: the parameter mainId differs
     * from the field only in case.
     */
    public int MainId;
    public String avatar;
    public String nick_name;
    public String sex;
    /**
     * birthday and income are stored as text, so any date or numeric handling needs parsing by the
     * caller.
     */
    public String birthday;
    public String income;
    public String city;
    public String province;
    public String county;

    public int getMainId() {
        return MainId;
    }

    public void setMainId(int mainId) {
        MainId = mainId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

}
