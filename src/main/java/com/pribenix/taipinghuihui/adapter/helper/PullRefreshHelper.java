/*
 * Static helper that turns pull-to-refresh on or off for a classic frame layout. It does nothing
 * when the layout is null, and the class cannot be instantiated.
 */
package com.pribenix.taipinghuihui.adapter.helper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * @Desc: 下拉刷新开关工具
 */
public class PullRefreshHelper {
    private PullRefreshHelper() {
        throw new AssertionError();
    }

    public static void enableRefresh(PtrClassicFrameLayout ptrClassicFrameLayout,boolean enable){
        if (ptrClassicFrameLayout!=null){
            ptrClassicFrameLayout.setEnabled(enable);
        }
    }

}
