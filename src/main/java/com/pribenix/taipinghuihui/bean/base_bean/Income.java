/*
 * Pairs an income type name with its type code, both kept as strings.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

public class Income {
    /**
     * typename : 待退款
     * typecode : 40
     */

    public String typename;
    public String typecode;

}
