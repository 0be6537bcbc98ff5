/*
 * A list screen of order items: the presenter is built with the int argument under "fragment_key"
 * (0 when the key is absent), and the adapter gets a callback that puts that presenter back into
 * its loading state.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.mall.adapter.OrderListAdapter;
import com.pribenix.taipinghuihui.ui.mall.presenter.TestOrderPresenter;

import app.base.presenter.FragmentPresenter;
import j.m0.b.callback.VoidCallback;

public class TestOrderFragment extends BaseListFragment<OrderMultiItem> {
    /**
     * Handed to OrderListAdapter in createAdapter; presenter is read only when callback() runs, so
     * it must exist by then.
     */
    public VoidCallback refreshCallback = new VoidCallback() {
        @Override
        public void callback() {
            presenter.setLoading(true);
        }
    };

    @Override
    public void initViews() {
        needRefreshOnVisible = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_recycler_list;
    }

    @Override
    public FragmentPresenter createPresenter() {
        // getArguments() is null when the fragment was created without an arguments Bundle, which
        // would throw here.
        return new TestOrderPresenter(this, getArguments().getInt("fragment_key", 0));
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new OrderListAdapter(getActivity(), refreshCallback);
    }
}
