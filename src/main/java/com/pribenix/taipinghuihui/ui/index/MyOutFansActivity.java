package com.pribenix.taipinghuihui.ui.index;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;

/**
 * Opened from the fans screens ("query fans"); shows the out-fans page.
 */
public class MyOutFansActivity extends BaseCommActivity {

    @Override
    protected Object setLayout() {
        return R.layout.activity_out_fans;
    }

    @Override
    protected void initView() {
    }
}
