package com.pribenix.taipinghuihui.bean;

/**
 * Plain holder. Strings stay null and isSelected stays false when unassigned.
 */
public class RecentAddressBean {

    /**
     * address : 异国他乡
     * addressDetail : 来去大楼
     * areaStr : 北京
     * isSelected : true
     */

    public String address;
    public String addressDetail;
    public String areaStr;
    public boolean isSelected;

}
