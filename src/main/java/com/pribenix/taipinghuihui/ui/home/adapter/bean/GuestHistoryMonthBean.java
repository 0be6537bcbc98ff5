package com.pribenix.taipinghuihui.ui.home.adapter.bean;

/**
 * The guest-acquisition ranking of one month.
 */
public class GuestHistoryMonthBean {

    public GuestHistoryMonthBean() {
    }
}
