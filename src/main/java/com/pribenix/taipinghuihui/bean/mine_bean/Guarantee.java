/*
 * Holds a single title string as a public field.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

public class Guarantee {

    public String title;
}
