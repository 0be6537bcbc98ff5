/*
 * Describes a purchase-limit group by type, number and a state string, and can hold the TextView
 * that shows it. The type and number are boxed Integers, so either may be null, and unboxing a
 * null into an int throws.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;

public class LimitGroupBean implements Serializable {
    public Integer groupType;
    public Integer groupNumber;
    public String limitBuyingState;
    /**
     * transient keeps the view out of Java serialization, so a deserialized copy has textView null
     * until a view is set again.
     */
    public transient android.widget.TextView textView;

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(Integer groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getLimitBuyingState() {
        return limitBuyingState;
    }

    public void setLimitBuyingState(String limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    public android.widget.TextView getTextView() {
        return textView;
    }

    public void setTextView(android.widget.TextView textView) {
        this.textView = textView;
    }

    public static class TextView implements Serializable {
    }
}
