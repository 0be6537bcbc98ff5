/*
 * Shows the coupons that cannot be used on the current order, under UseCouponActivity's second
 * tab. initViews only creates the adapter and attaches it to the recycler view. The data arrives
 * later, when the hosting activity calls showCoupons.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSureOrderBean;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.minenew.quan.adapter.NotUsableCouponAdapter;

import java.util.List;

public class NotUseableCouponFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public NotUsableCouponAdapter adapter;

    @Override
    public void initViews(View rootView) {

        adapter = new NotUsableCouponAdapter(getActivity());
        RecyclerViewHelper.initVertical(getActivity(), recyclerView, false, adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_useable_coupon;
    }

    public void showCoupons(List<QuanSureOrderBean> unmatched) {
        // unmatched must not be null. An empty list gets one QuanSureOrderBean(1), so the adapter
        // always has an entry. This adds to the caller's own list.
        if (unmatched.size() == 0) {
            unmatched.add(new QuanSureOrderBean(1));
        }
        adapter.setNewData(unmatched);
    }
}
