package com.pribenix.taipinghuihui.util;

import android.content.Context;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Wires a pull-to-refresh layout: a pull starts when the content is at its top, and the callback
 * loads the data again; the caller ends the refresh with refreshComplete().
 */
public class RefreshHelper {

    public interface OnRefinish {
        void onRefresh();
    }

    public static void setupRefresh(Context context, PtrClassicFrameLayout refreshLayout, OnRefinish onRefinish) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setLastUpdateTimeRelateObject(context);
        refreshLayout.setResistance(1.7f);
        refreshLayout.setDurationToCloseHeader(300);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (onRefinish != null) {
                    onRefinish.onRefresh();
                }
            }
        });
    }
}
