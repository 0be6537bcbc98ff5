/*
 * Holds four strings; is_default is text rather than a boolean.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

public class ShangJiaRemark {

    public String avatar;
    public String is_default;
    public String busi_name;
    public String business_id;
}
