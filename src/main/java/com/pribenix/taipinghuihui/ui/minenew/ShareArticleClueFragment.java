/*
 * A list page of shared-article records. BaseListFragment drives it, taking its adapter and
 * presenter from the two factory methods and its layout from getLayoutId.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.minenew.adpter.ShareArticleClueAdapter;
import com.pribenix.taipinghuihui.ui.minenew.presenter.ShareArticleCluePresenter;

import app.base.presenter.FragmentPresenter;

public class ShareArticleClueFragment extends BaseListFragment {


    @Override
    public BaseQuickAdapter createAdapter() {
        return new ShareArticleClueAdapter(getActivity());
    }

    @Override
    public FragmentPresenter createPresenter() {
        return new ShareArticleCluePresenter(this);
    }

    @Override
    public void onViewBound() {
        super.onViewBound();

        // Sets the empty-state message (no share records yet, go and share one) and its icon
        // glyph, after super.onViewBound has run.
        setEmptyContent("没有分享记录，快去分享吧", "\ue704");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_article_clue;
    }

    @Override
    public void initViews() {
    }
}
