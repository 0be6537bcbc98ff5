/*
 * Wraps the convert_scale value from RootBase, kept as a string.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

public class ScoreBiLi {
    /**
     * value : 100
     */

    public String value;

}
