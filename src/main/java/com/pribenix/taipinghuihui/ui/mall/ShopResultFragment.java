/*
 * Shows shop search results in a list, and a tapped row opens its shop through
 * ShopResultPresenter. createPresenter copies the keyword from the host MallSearchResultActivity,
 * so this fragment must be placed in that activity or the cast fails.
 */
package com.pribenix.taipinghuihui.ui.mall;

import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.mall.adapter.ShopResultAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.ShopBean;
import com.pribenix.taipinghuihui.ui.mall.presenter.ShopResultPresenter;

import app.base.presenter.FragmentPresenter;

/**
 * Search-result list of shops; the keyword lives on shopPresenter, which setLoading re-queries with.
 */
public class ShopResultFragment extends BaseListFragment<ShopBean> {

    public ShopResultPresenter shopPresenter;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public BaseQuickAdapter createAdapter() {
        ShopResultAdapter shopAdapter = new ShopResultAdapter(getContext());
        // The position is looked up in the adapter's data at tap time, so the sid belongs to the
        // row as it is shown then.
        shopAdapter.setOnShopListener(position -> shopPresenter.openShop(shopAdapter.getData().get(position).getSid()));
        return shopAdapter;
    }

    @Override
    public FragmentPresenter createPresenter() {
        shopPresenter = new ShopResultPresenter(this);
        shopPresenter.keyword = ((MallSearchResultActivity) getActivity()).searchKeyword;
        return shopPresenter;
    }
}
