/*
 * A list page of shared-goods records, built the same way as the article list: BaseListFragment
 * takes its adapter, presenter and layout from these overrides.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.minenew.adpter.ShareMallClueAdapter;
import com.pribenix.taipinghuihui.ui.minenew.presenter.ShareMallCluePresenter;

import app.base.presenter.FragmentPresenter;

import java.util.List;

public class ShareMallClueFragment extends BaseListFragment {


    @Override
    public BaseQuickAdapter createAdapter() {
        return new ShareMallClueAdapter(getActivity());
    }

    @Override
    public FragmentPresenter createPresenter() {
        return new ShareMallCluePresenter(this);
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
        // Same empty-state message as the article list, but with a different icon glyph; it is set
        // once super.onViewBound has run.
        setEmptyContent("没有分享记录，快去分享吧", "\ue6b9");

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_mall_clue;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setData(List data) {
        super.setData(data);

    }
}
