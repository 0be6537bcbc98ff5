/*
 * Holds one flag, isAsh, read through isAsh() and set through setAsh().
 */
package com.pribenix.taipinghuihui.bean;

public class AshSettingBean {

    /**
     * isAsh : true
     */

    public boolean isAsh;

    public boolean isAsh() {
        return isAsh;
    }

    public void setAsh(boolean ash) {
        isAsh = ash;
    }
}
