/*
 * Enables or disables a pull-to-refresh layout, and does nothing when the layout reference is
 * null.
 */
package j.m0.b.a.drag;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * RefreshLayout辅助类，用于设置刷新控件是否可用
 */
public class RefreshLayoutUtil {

    public static void setRefreshEnabled(PtrClassicFrameLayout refreshLayout, boolean b){
        //判断不为空
        if(refreshLayout!=null){
            refreshLayout.setEnabled(b);
        }
    }
}
