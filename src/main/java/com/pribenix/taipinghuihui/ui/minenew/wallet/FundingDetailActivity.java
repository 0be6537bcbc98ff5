/*
 * Shows a paged list of fund records under three tabs. A tab tap sets the same trade type (0, 2 or
 * 4) on both the adapter and the presenter, reloads from the first page and moves the selected
 * state to that tab. The base list activity gets the adapter and presenter through createAdapter
 * and createPresenter, which also store them in fields for onChange and loadData.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.FundingDetailAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.presenter.FundingDetailPresenter;

import app.base.presenter.ActivityPresenter;

import java.util.List;

@SuppressLint("Registered")
public class FundingDetailActivity extends BaseListActivity {

    /**
     * Index into views of the selected tab; it starts at 0 to match the first tab selected in
     * initViews.
     */
    public int selectedIndex = 0;

    /**
     * The id order fixes the indexes used by selectTab: 0 proposer, 1 payment, 2 prepaid.
     */
    @BindViews({R.id.wallet_menu_proposer, R.id.wallet_menu_payment, R.id.wallet_menu_prepaid})
    public List<TextView> views;

    public FundingDetailAdapter adapter;
    public FundingDetailPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FundingDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_funding_detail;
    }

    @Override
    public void initViews() {
        showTitle("资金明细");
        views.get(0).setSelected(true);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Passes the load-more flag to the presenter, which decides which page to fetch.
        presenter.setLoading(isLoadMore);
    }

    @OnClick({R.id.wallet_menu_proposer, R.id.wallet_menu_payment, R.id.wallet_menu_prepaid})
    public void onChange(View view) {
        switch (view.getId()) {
            // Tab index 0 maps to trade type 0, index 1 to type 2 and index 2 to type 4; the type
            // is set before loadData(false), so the reload asks for the new type.
            case R.id.wallet_menu_proposer:
                selectTab(0);
                adapter.setType(0);
                presenter.setTradeType(0);
                loadData(false);
                break;
            case R.id.wallet_menu_payment:
                presenter.setTradeType(2);
                adapter.setType(2);
                loadData(false);
                selectTab(1);
                break;
            case R.id.wallet_menu_prepaid:
                presenter.setTradeType(4);
                adapter.setType(4);
                loadData(false);
                selectTab(2);
                break;
            default:
                break;
        }
    }

    public final void selectTab(int index) {
        // Tapping the selected tab again leaves the selection unchanged, but onChange still
        // reloads the list.
        if (index == selectedIndex) return;
        views.get(selectedIndex).setSelected(false);
        views.get(index).setSelected(true);
        selectedIndex = index;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The assignment inside the return keeps a reference that onChange uses to change the
        // type.
        return adapter = new FundingDetailAdapter(this);
    }

    @Override
    public ActivityPresenter createPresenter() {
        presenter = new FundingDetailPresenter(this);
        return presenter;
    }
}
