/*
 * Shows a pager page listing service comments, with rows from ServiceCommentAdapter and data from
 * ServiceCommentPresenter. Automatic loading on creation is turned off. Instead the list loads on
 * every resume, and once more the first time the page becomes visible after the presenter exists.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.ServiceCommentAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.presenter.ServiceCommentPresenter;

import app.base.presenter.FragmentPresenter;

public class ServiceCommentFragment extends BaseListFragment {


    public boolean firstLoad = true;

    @Override
    public void onViewBound() {
        super.onViewBound();
        // Loading is driven by onResume and setUserVisibleHint rather than by the base class.
        loadOnCreate = false;
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager;
    }


    @Override
    public BaseQuickAdapter createAdapter() {
        return new ServiceCommentAdapter(getContext());
    }


    @Override
    public FragmentPresenter createPresenter() {
        return new ServiceCommentPresenter(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page refreshes the list.
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager shows its first page before the fragment has built its list (and presenter);
        // that page loads from onCreateView and onResume instead.
        if (isVisibleToUser && firstLoad && presenter != null) {
            // The flag is cleared before loading, so later visibility changes leave reloading to
            // onResume.
            firstLoad = false;
            loadData(false);
        }

    }

}
