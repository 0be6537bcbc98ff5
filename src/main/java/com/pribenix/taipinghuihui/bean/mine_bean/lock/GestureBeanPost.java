/*
 * Wraps one gesture password string, set once through the constructor.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.lock;

public class GestureBeanPost{
    public String gesturesPassword;

    public GestureBeanPost(String gesturesPassword) {
        this.gesturesPassword = gesturesPassword;
    }
}
