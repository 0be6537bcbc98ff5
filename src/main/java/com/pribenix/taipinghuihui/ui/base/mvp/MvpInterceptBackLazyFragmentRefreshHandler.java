package com.pribenix.taipinghuihui.ui.base.mvp;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 *
 * 默认的下拉的handler
 *<br/>
 *回调{@link com.pribenix.taipinghuihui.ui.base.mvp.MvpInterceptBackLazyFragment#onPullRefresh}
 */
public class MvpInterceptBackLazyFragmentRefreshHandler implements PtrHandler {
    public final MvpInterceptBackLazyFragment fragment;

    public MvpInterceptBackLazyFragmentRefreshHandler(MvpInterceptBackLazyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when the content is already scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Forwards the refresh to the fragment, whose default onPullRefresh does nothing until a
        // subclass overrides it.
        fragment.onPullRefresh();
    }
}
