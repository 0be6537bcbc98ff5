/*
 * Holds two strings, busnessName and type, with no logic.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

public class BangDingShaoInfo {

    public String busnessName;
    public String type;
}
