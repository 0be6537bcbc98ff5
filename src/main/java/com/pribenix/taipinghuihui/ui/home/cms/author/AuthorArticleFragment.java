package com.pribenix.taipinghuihui.ui.home.cms.author;

import android.os.Bundle;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.AuthorArticleAdapter;
import com.pribenix.taipinghuihui.ui.home.cms.presenter.AuthorArticlePresenter;

import java.util.List;

/**
 * Article list for one author; the user id comes from the fragment arguments.
 */
public class AuthorArticleFragment extends BaseListFragment {
    private String userId;
    private AuthorArticleAdapter adapter;
    @Override
    public void initViews() {
    }

    /**
     * Use this factory so that onViewBound can read "userId" from the arguments.
     */
    public static AuthorArticleFragment newInstance(String userId) {
        AuthorArticleFragment articleFragment = new AuthorArticleFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        articleFragment.setArguments(args);
        return articleFragment;
    }


    @Override
    public void onViewBound() {
        // isGrid is what the base hands to the list set-up as its divider flag.
        isGrid = true;
        // This must run before createPresenter, which receives userId.
        userId = getArguments().getString("userId");
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The fragment is passed in as well as the context.
        adapter = new AuthorArticleAdapter(getContext(), this);
        return adapter;
    }

    @Override
    public BaseListFragmentPresenter createPresenter() {
        return new AuthorArticlePresenter(this, userId);
    }

    /**
     * This adds nothing and only hands the list to the base class.
     */
    @Override
    public void loadData(List mData) {
        super.loadData(mData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_author_article;
    }

}
