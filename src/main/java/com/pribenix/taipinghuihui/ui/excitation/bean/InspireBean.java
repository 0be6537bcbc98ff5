/*
 * Holds one plan as received, with public fields, getters and no setters. All values, money and
 * counts included, are strings. The pop-up compares state with "UnReceive" and shows the title.
 * labels holds nested Labelbean entries, a shape InspireDetailRootBean reuses for its own labels.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An incentive plan (激励方案) in the plans list: title, type, state, validity, coupon and labels.
 */
public class InspireBean implements Serializable {

    public String inspireSid;
    public String inspireUserSid;
    public String title;
    public String type;
    public String state;
    public String stateName;
    public String logoPath;
    public String startTime;
    public String endTime;
    public String couponStartTime;
    public String couponEndTime;
    /**
     * Money and count are strings, so any sum or comparison must parse them first and cope with
     * null.
     */
    public String couponMoney;
    public String couponNum;
    /**
     * May be null. The getter hands back this field's own list, so changing it changes the bean.
     */
    public List<Labelbean> labels;

    public String getInspireSid() {
        return inspireSid;
    }

    public String getInspireUserSid() {
        return inspireUserSid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public List<Labelbean> getLabels() {
        return labels;
    }

    /** A coloured label of a plan. */
    public static class Labelbean implements Serializable {
        public String name;
        /**
         * Kept as the received string; nothing here parses it into a colour.
         */
        public String color;

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }
    }
}
