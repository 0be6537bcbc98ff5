/*
 * Lists the coupons usable on the current order and lets the user toggle them. The selection is
 * not held here but in the checked flags of the hosting UseCouponActivity's
 * couponData.data.matched list. A tap flips the flag at the tapped position, redraws the list and
 * recomputes the count and total labels. The commit button hands off to the activity's
 * commitCoupons, which sends the checked sids. The fragment must be hosted by UseCouponActivity,
 * because initViews casts getActivity to it.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSureOrderBean;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.minenew.quan.adapter.UsableCouponAdapter;

import j.m0.b.a.adapter.OnItemClickListener;
import app.util.DecimalCalc;

import java.util.List;

public class UsableCouponFragment extends BaseFragment {


    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.tv_youhui_yuan)
    public TextView tvYouhuiYuan;
    @BindView(R.id.ll_tip)
    public LinearLayout llTip;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    public Button btnCommit;

    public UseCouponActivity activity;
    public UsableCouponAdapter adapter;

    @Override
    public void initViews(View rootView) {
        // This cast throws a ClassCastException under any other host activity.
        activity = (UseCouponActivity) getActivity();
        adapter = new UsableCouponAdapter(getActivity());
        RecyclerViewHelper.initVertical(getActivity(), recyclerView, false, adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes couponData.data.matched directly. That works because
                // showCoupons is handed that same list, so adapter positions and list indices
                // agree.
                if (activity.couponData.data.matched.get(position).checked) {
                    activity.couponData.data.matched.get(position).checked = false;
                } else {
                    activity.couponData.data.matched.get(position).checked = true;
                }
                // The whole list is redrawn, then the labels are recomputed from the updated
                // flags.
                adapter.notifyDataSetChanged();
                updateSelectionInfo();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Commits first, then records the click for analytics.
                activity.commitCoupons();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Counts the checked coupons in matched and sums their discountAmount strings. Each amount
     * must parse as a double. For example, two checked coupons of "5" and "3" give a count of 2 in
     * the tip and the formatted value of 8 after "¥". With nothing checked, the count is 0 and the
     * total is the formatted value of 0.
     */
    public void updateSelectionInfo() {
        int selectCount = 0;
        double totalPrice = 0;
        for (QuanSureOrderBean orderBean : activity.couponData.data.matched) {
            if (orderBean.checked) {
                selectCount++;
                // The sum replaces totalPrice. For example, with 5 already
                // counted, a 3 coupon gives add(5, 3) = 8.
                totalPrice = DecimalCalc.add(totalPrice, Double.parseDouble(orderBean.discountAmount));
            }
        }
        String tip = "您已选中内购券" + selectCount + "张，共可抵用";
        tvTip.setText(tip);
        String youhuiYuan = "¥" + DecimalCalc.formatValue(totalPrice);
        tvYouhuiYuan.setText(youhuiYuan);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.f_usable_coupon;
    }

    /**
     * The parameter receives the matched list from UseCouponActivity. An empty list gets one
     * QuanSureOrderBean(1) entry. The labels are recomputed before the adapter receives the list.
     */
    public void showCoupons(List<QuanSureOrderBean> unmatched) {
        if (unmatched.size() == 0) {
            unmatched.add(new QuanSureOrderBean(1));
        }
        updateSelectionInfo();
        adapter.setNewData(unmatched);

    }
}
