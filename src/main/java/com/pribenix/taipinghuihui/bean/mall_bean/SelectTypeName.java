/*
 * Plain holder for a named id with a selection flag.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

public class SelectTypeName {
    public String name;
    public String id;
    public boolean isSelected;
}
