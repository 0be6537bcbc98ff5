/*
 * Shows the general (cash) coupons held by SelectCashActivity as a checkable list, or an
 * empty-state message when there are none. The layout and adapter are set up lazily on first load.
 * Each time the fragment becomes visible it reads the activity's coupon data, or asks the activity
 * to load that data if it is not loaded yet. Check marks come from the activity's shared list of
 * selected codes, and a checked goods coupon clears that list so no general coupon stays selected
 * alongside it.
 */
package com.pribenix.taipinghuihui.ui.cash.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.base.LazyFragment;
import com.pribenix.taipinghuihui.ui.cash.SelectCashActivity;
import com.pribenix.taipinghuihui.ui.cash.adapter.MoneyCashAdapter;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponList;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import java.util.List;

/**
 * 能用的代金券 否则提示为空
 */

public class MoneyCashFragment extends LazyFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.status_view)
    public MultipleStatusView mStatusView;

    public MoneyCashAdapter cashAdapter;


    @Override
    public void onInvisible() {

    }

    @Override
    public void onLazyLoad(Bundle savedInstanceState) {
        // initView is called after the layout is set, since it configures mRecyclerView from that
        // layout.
        setContentLayout(R.layout.fragment_money_cash);
        initView();
    }

    public final void initView() {
        cashAdapter = new MoneyCashAdapter();
        SpacesItemDecoration token = new SpacesItemDecoration(16, 10);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(cashAdapter);
        mRecyclerView.addItemDecoration(token);
    }


    @Override
    public void onVisible() {
        SelectCashActivity activity = (SelectCashActivity) getActivity();
        // While the activity has no data yet, the else branch asks it to load coupons and nothing
        // is drawn on this pass.
        if (activity.isDataLoaded()) {
            CouponList couponList = activity.getCouponList();
            if (couponList != null) {
                List<CouponList.GeneralCoupon> generalCouponDTOList = couponList.getGeneralCouponDTOList();
                List<CouponList.GoodsCoupon> goodsCouponDTOList = couponList.getGoodsCouponDTOList();

                //判断是否有选中的商品券
                boolean hasGoodsCheck = false;

                if (goodsCouponDTOList != null && goodsCouponDTOList.size() > 0) {
                    for (CouponList.GoodsCoupon goodsCoupon : goodsCouponDTOList) {
                        if (goodsCoupon.isCheck()) {
                            hasGoodsCheck = true;
                            break;
                        }
                    }
                }

                // A checked goods coupon excludes general coupons: the shared codes are cleared,
                // every general coupon is unchecked, and the list is redrawn even if it was
                // already shown, so stale checks disappear.
                if (hasGoodsCheck) {
                    activity.getCodes().clear();
                    if (generalCouponDTOList != null) {
                        for (CouponList.GeneralCoupon generalCoupon : generalCouponDTOList) {
                            generalCoupon.setCheck(false);
                        }
                    }
                    showCoupons(generalCouponDTOList);
                } else {
                    // wasVisible: set by showCoupons, declared in LazyFragment
                    if (!wasVisible) {
                        showCoupons(generalCouponDTOList);
                    }
                }

            }
        } else {
            activity.loadCoupons();
        }
    }


    public final void showCoupons(List<CouponList.GeneralCoupon> coupons) {
        // Set before the empty check, so an empty or null list also counts as shown and is not
        // redrawn on the next plain visible pass.
        wasVisible = true;
        if (coupons == null || coupons.size() <= 0) {
            mStatusView.showEmptyDetail("\uE6E6", "还没有可用代金券", R.color.color_page_background);
            return;
        }

        SelectCashActivity mActivity = (SelectCashActivity) getActivity();
        List selected = mActivity.getCodes();

        // Each coupon is checked exactly when its code is in the activity's codes; for example,
        // codes [A] with coupons A and B checks A and unchecks B.
        for (CouponList.GeneralCoupon couponBean : coupons) {
            if (selected.contains(couponBean.getCode())) {
                couponBean.setCheck(true);
            } else {
                couponBean.setCheck(false);
            }
        }
        cashAdapter.setNewData(coupons);
    }
}
