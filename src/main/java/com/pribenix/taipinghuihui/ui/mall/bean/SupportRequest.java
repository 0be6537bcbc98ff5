/*
 * Carries province, areaNames and spuIds as three public Strings with no accessors; all three are
 * null until assigned.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

public class SupportRequest {
    public String province;                           //省
    public String areaNames;
     public String spuIds;
}
