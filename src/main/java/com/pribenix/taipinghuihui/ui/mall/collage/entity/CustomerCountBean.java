/*
 * Holds two int counts and one boolean as given, each with a plain getter and setter; being
 * primitive, unset values read as 0 or false.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.entity;

public class CustomerCountBean {

    public int activeCount;
    public int openCountSame;
    public boolean canOpen;

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public int getOpenCountSame() {
        return openCountSame;
    }

    public void setOpenCountSame(int openCountSame) {
        this.openCountSame = openCountSame;
    }

    public boolean isCanOpen() {
        return canOpen;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }
}
