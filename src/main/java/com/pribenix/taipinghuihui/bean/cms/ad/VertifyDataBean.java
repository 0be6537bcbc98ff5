/*
 * Holds a response with a numeric code and a boolean result flag.
 */
package com.pribenix.taipinghuihui.bean.cms.ad;

public class VertifyDataBean {


    /**
     * code : 1
     * data : true
     */

    public int code;
    public boolean data;


}
