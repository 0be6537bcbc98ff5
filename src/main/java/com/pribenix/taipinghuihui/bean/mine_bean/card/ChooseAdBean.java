/*
 * Holds one selectable ad: sid, title, date strings and an isChecked selection flag.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.card;

/**
 * 可选广告bean
 */

public class ChooseAdBean {

    public String sid;
    public boolean isChecked;
    public String title;
    public String startDate;
    public String endDate;
    public String dateJoint;

    public ChooseAdBean() {
    }

    /**
     * Sets only sid, isChecked and title; startDate, endDate and dateJoint stay null.
     */
    public ChooseAdBean(String sid, boolean isChecked, String title) {
        this.sid = sid;
        this.isChecked = isChecked;
        this.title = title;
    }
}
