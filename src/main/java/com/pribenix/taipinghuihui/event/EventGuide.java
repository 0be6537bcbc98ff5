/*
 * Holds one boolean, set by the constructor and changeable later through setClickShowPageGuide;
 * isClickShowPageGuide reads it back.
 */
package com.pribenix.taipinghuihui.event;

public class EventGuide {

    private boolean isClickShowPageGuide;

    public EventGuide(boolean isClickShowPageGuide) {
        this.isClickShowPageGuide = isClickShowPageGuide;
    }

    public boolean isClickShowPageGuide() {
        return isClickShowPageGuide;
    }

    public void setClickShowPageGuide(boolean clickShowPageGuide) {
        isClickShowPageGuide = clickShowPageGuide;
    }
}
