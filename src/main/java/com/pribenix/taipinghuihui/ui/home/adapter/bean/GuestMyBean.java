package com.pribenix.taipinghuihui.ui.home.adapter.bean;

/**
 * The user's own guest-acquisition rank.
 */
public class GuestMyBean {

    public GuestMyBean() {
    }

  public static class DataBean {
    }
}
