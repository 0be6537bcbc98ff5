/*
 * A grid list of articles that match a search keyword. The keyword travels in the fragment
 * arguments under "searchStr", is read back in onViewBound and is passed to the result presenter.
 * The base list fragment then uses that presenter to fill the ArticleAdapter.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.presenter.FragmentPresenter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.ArticleAdapter;
import com.pribenix.taipinghuihui.ui.home.cms.presenter.ArticleResultPresenter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

public class ArticlesResultFragment extends BaseListFragment<DoubleItemEntity> {

    public String searchKeyword;

    /**
     * The keyword goes into the arguments Bundle rather than a constructor, because Android keeps
     * arguments when it recreates a fragment.
     */
    public static ArticlesResultFragment newInstance(String searchKeyword) {
        ArticlesResultFragment fragment = new ArticlesResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchStr", searchKeyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_article_search_result;
    }

    @Override
    public void initViews() {

    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ArticleAdapter(this);
    }

    @Override
    public FragmentPresenter createPresenter() {
        // Uses the field set in onViewBound, so the presenter gets null unless that method has
        // already run.
        return new ArticleResultPresenter(this, searchKeyword);
    }

    @Override
    public void onViewBound() {
        // Fails on null if the fragment was built without arguments, so newInstance should be used
        // to create it.
        searchKeyword = getArguments().getString("searchStr");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, and therefore before the fragment's view is created, so the
        // list is laid out as a grid.
        isGrid = true;
    }
}
