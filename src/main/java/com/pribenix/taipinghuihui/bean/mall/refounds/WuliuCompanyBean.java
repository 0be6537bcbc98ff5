/*
 * Holds a single courier company name, with no other state or logic.
 */
package com.pribenix.taipinghuihui.bean.mall.refounds;

public class WuliuCompanyBean {

    /**
     * name : 快递公司
     */

    public String name;

}
