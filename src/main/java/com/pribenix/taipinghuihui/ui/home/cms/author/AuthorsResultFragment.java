/*
 * Lists authors matching a search string, on top of BaseListFragment with an AuthorResultAdapter
 * for rows and an AuthorResultPresenter for data. newInstance stores the string in the arguments,
 * onViewBound copies it into searchStr, and createPresenter passes that field on.
 */
package com.pribenix.taipinghuihui.ui.home.cms.author;

import android.os.Bundle;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.AuthorResultAdapter;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorBean;
import com.pribenix.taipinghuihui.ui.home.cms.presenter.AuthorResultPresenter;

public class AuthorsResultFragment extends BaseListFragment<AuthorBean> {
    private String searchStr;

    /**
     * The string goes into the arguments Bundle so the fragment can rebuild it after being
     * recreated.
     */
    public static AuthorsResultFragment newInstance(String s) {
        AuthorsResultFragment fragment = new AuthorsResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchStr", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewBound() {
        // Fails with a null pointer if the fragment was built without newInstance, because
        // getArguments is then null.
        searchStr = getArguments().getString("searchStr");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_author_result;
    }

    @Override
    public void initViews() {

    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new AuthorResultAdapter(getContext());
    }

    @Override
    public BaseListFragmentPresenter createPresenter() {
        // searchStr must already be set by onViewBound when the presenter is created here.
        return new AuthorResultPresenter(this, searchStr);
    }
}
