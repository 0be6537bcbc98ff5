/*
 * Describes one area record by city code, initial, level, merged name, name, parent id, sid and
 * zip code. getCityCode, getName and getSid turn null into an empty string, and the other getters
 * return their fields raw. Callers can therefore concatenate or compare those three values without
 * a null check, but not the rest.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

public class AreaCodeBean {
    /**
     * 区号
     */
    public String cityCode;
    /**
     * 首字母
     */
    public String initial;
    /**
     * 等级
     */
    public int level;
    /**
     * 行政区全称
     */
    public String mergedName;
    /**
     * 区域名称
     */
    public String name;
    /**
     * 父级id
     */
    public String parentSid;
    public String sid;
    public String zipCode;

    /**
     * For example, a record parsed without a cityCode gives "" here, while getZipCode on the same
     * record gives null.
     */
    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public String getInitial() {
        return initial;
    }

    /**
     * level is a primitive int, so a record without a level reads as 0 rather than null.
     */
    public int getLevel() {
        return level;
    }

    public String getMergedName() {
        return mergedName;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParentSid() {
        return parentSid;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMergedName(String mergedName) {
        this.mergedName = mergedName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The setters store null as given, and the null-to-empty mapping happens only on read, so the
     * public fields themselves can still hold null.
     */
    public void setParentSid(String parentSid) {
        this.parentSid = parentSid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
