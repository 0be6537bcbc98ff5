/*
 * Holds one boolean flag, readable and writable through its getter and setter.
 */
package com.pribenix.taipinghuihui.event;

public class EventRedPoint {

    /**
     * Public, so it can also be read or written without the accessors.
     */
    public boolean isHideShowPagePoint;

    public EventRedPoint(boolean isHideShowPagePoint) {
        this.isHideShowPagePoint = isHideShowPagePoint;
    }

    public boolean isHideShowPagePoint() {
        return isHideShowPagePoint;
    }

    public void setHideShowPagePoint(boolean hideShowPagePoint) {
        isHideShowPagePoint = hideShowPagePoint;
    }
}
