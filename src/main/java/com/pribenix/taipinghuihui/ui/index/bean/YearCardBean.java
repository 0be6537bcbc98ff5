package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * The year card activity of a channel.
 */
public class YearCardBean {

    public YearCardBean() {
    }
}
