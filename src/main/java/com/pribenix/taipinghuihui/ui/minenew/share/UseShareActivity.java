/*
 * Screen listing the current user's shared articles. It pairs UseSharePresenter for the requests
 * with UseShareAdapter for the rows, and BaseListActivity handles the list paging.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBean;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;

import app.base.presenter.ActivityPresenter;

public class UseShareActivity extends BaseListActivity<ShareArticleBean> {
    @Override
    public ActivityPresenter createPresenter() {
        return new UseSharePresenter(this);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new UseShareAdapter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.loadmorescrollview;
    }

    /**
     * Only sets the title; the list itself is filled through the presenter.
     */
    @Override
    public void initViews() {
        showTitle("\u5206\u4eab\u5185\u5bb9");

    }
}
