package com.pribenix.taipinghuihui.ui.guest.customers;

/**
 * Customer search hint.
 */
public class CustomerSearchHintBean {

    public CustomerSearchHintBean() {
    }
}
