package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * User detail info.
 */
public class UserDetailInfo {

    public UserDetailInfo() {
    }
}
