/*
 * Shows the user's coupons under three tabs, each tab label carrying a count. initViews builds the
 * list adapter and a presenter seeded with the starting state. A tab click sets state, recolors
 * the tabs and calls loadData, which shows a loading dialog, copies state into the presenter and
 * asks it to load. When a CouponBean arrives through onSuccess, the dialog closes, the three
 * counts are written and the list is refilled. Each coupon is stamped with the state current at
 * that moment.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.quan.adapter.QuanAdapter;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.minenew.quan.bean.CouponEntity;
import com.pribenix.taipinghuihui.ui.minenew.quan.presenter.QuanPresenter;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.ui.callback.rx.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class MineQuanActivity extends BaseWithEmptyActivity implements ResultCallback<CouponBean> {

    @BindView(R.id.recycler_view)
    public RecyclerView rv;

    /**
     * The order of these ids fixes the indices: 0 unused, 1 used, 2 expired. showCounts and
     * updateTabColors address the list by those indices, and updateTabColors compares them with
     * state.
     */
    @BindViews({R.id.tv_un_used, R.id.tv_used, R.id.tv_expired})
    public List<TextView> views;

    public int state = 0;//0未使用，1使用，2过期
    public QuanAdapter adapter;
    public QuanPresenter presenter;
    /**
     * Created on the first loadData and reused for every later load.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void initViews() {
        setTitle("内购券");
        adapter = new QuanAdapter(this);
        RecyclerViewHelper.initLinear(this, rv, adapter);
        // The state passed here only seeds the presenter; loadData overwrites couponType before
        // each request.
        presenter = new QuanPresenter(this, state);
    }

    /**
     * Writes each count into its tab's label, e.g. an unused count of 3 gives "未使用(3)". The
     * existing text of the label is not kept.
     */
    public final void showCounts(CouponBean couponBean) {
        views.get(0).setText("未使用(" + couponBean.getUnUsedNum() + ")");
        views.get(1).setText("已使用(" + couponBean.getUsedNum() + ")");
        views.get(2).setText("已过期(" + couponBean.getHasExpiredNum() + ")");

    }

    @Override
    public void loadData(boolean isRefreshing) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(MineQuanActivity.this);
        }
        loadingDialog.show();
        // Must run before loadCoupons so the request uses the tab just chosen rather than the
        // previous one.
        presenter.couponType = state;
        presenter.loadCoupons(isRefreshing);
    }

    @OnClick({R.id.tv_un_used, R.id.tv_used, R.id.tv_expired})
    public void onStateChange(View view) {
        // All three branches run the same steps with a different state. A view id other than these
        // three leaves state unchanged and loads nothing.
        switch (view.getId()) {
            case R.id.tv_un_used:
                state = 0;
                updateTabColors(state);
                loadData(false);
                break;
            case R.id.tv_used:
                state = 1;
                updateTabColors(state);
                loadData(false);
                break;
            case R.id.tv_expired:
                state = 2;
                updateTabColors(state);
                loadData(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_mine_quan;
    }

    @Override
    public void onSuccess(CouponBean bean) {
        // The dialog may still be null if a result arrives before any loadData, or it may already
        // be dismissed, so both are checked before dismissing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Counts are written before the list so the labels and the list come from the same bean.
        showCounts(bean);
        showCoupons(bean);
    }

    /**
     * Colors the tab whose index equals index red and every other tab grey. An index outside 0 to
     * 2 leaves all three grey.
     */
    public final void updateTabColors(int index) {
        for (int i = 0; i < views.size(); i++) {

            if (i == index) {
                views.get(i).setTextColor(getResources().getColor(R.color.color_red));
            } else {
                views.get(i).setTextColor(getResources().getColor(R.color.c_666));
            }
        }
    }

    public final void showCoupons(CouponBean bean) {
        List<CouponEntity> list = bean.getCouponList();
        // A missing list is treated as an empty one.
        if (list == null) {
            list = new ArrayList<>();
        }
        // An empty result becomes a single CouponEntity(0), so the adapter always receives at
        // least one entry.
        if (list.size() == 0) {
            list.add(new CouponEntity(0));
        } else {
            for (CouponEntity couponEntity : list) {
                // Real coupons get item type 1 and the current state. A later tab switch restamps
                // them only when that tab's own result arrives.
                couponEntity.setItemType(1);
                couponEntity.setState(state);
            }
        }

        adapter.setNewData(list);
    }
}
