/*
 * One item entry: amount and codes as strings, with spuNum as an int count.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.sureorder;

public class QuanNeedPost {

    public String amount;
    public String attrCode;
    public String shopSid;
    public int spuNum;
    public String spuSid;
}
