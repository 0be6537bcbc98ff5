/*
 * A BaseCommActivity subclass that adds nothing of its own: getLayout returns null and initView is
 * empty.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;

public class UserCommentsActivity extends BaseCommActivity {

    public UserCommentsActivity() {
    }

    @Override
    public Object getLayout() {
        return null;
    }

    @Override
    public void initView() {
    }
}
