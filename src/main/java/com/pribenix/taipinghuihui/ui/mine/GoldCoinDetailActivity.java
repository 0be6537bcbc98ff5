/*
 * Shows the points balance and a paged list of point records, driven by GoldCoinPresenter through
 * the CoinDetailView callbacks. Opening the screen and pulling down both request the balance and
 * the first page, while the adapter's load-more asks for the next page. Results come back as
 * follows: appendCoinDetails replaces the rows, showCoinDetails appends, onRefresh ends paging,
 * onLoadMore marks a failed page, and showError carries the balance text.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.mine.adapter.GoldCoinAdapter;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinDetailBean;
import com.pribenix.taipinghuihui.ui.mine.presenter.GoldCoinPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import java.util.List;

import app.mine.coin.CoinDetailView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Points (惠点) detail: the balance on top and the point records below, fifteen a page; pulling
 * down reloads, reaching the end loads the next page.
 */
public class GoldCoinDetailActivity extends MvpBaseActivity<CoinDetailView, GoldCoinPresenter> implements CoinDetailView {

    public MultipleStatusView multipleStatusView;
    public PtrClassicFrameLayout mClassicFrameLayout;
    public RecyclerView mRecyclerView;
    public GoldCoinAdapter adapter;

    /**
     * Both starters open the same screen; this one takes an Activity, goldCoinDetail any Context.
     */
    public static void startGoldCoinDetail(Activity activity) {
        activity.startActivity(new Intent(activity, GoldCoinDetailActivity.class));
    }

    public static void goldCoinDetail(Context context) {
        context.startActivity(new Intent(context, GoldCoinDetailActivity.class));
    }

    @Override
    public GoldCoinPresenter createPresenter() {
        return new GoldCoinPresenter();
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_gold_coin_detail_mine;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.mine_coin_title);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        adapter = new GoldCoinAdapter();
        // The list is set up before the adapter is attached, and the load-more listener is tied to
        // this RecyclerView so it fires at the end of this list.
        setupRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> presenter.loadMoreCoinDetails(), mRecyclerView);
        setupPullRefresh(mClassicFrameLayout);
        // Balance and first page are requested separately, so either may arrive first.
        presenter.loadCoinBalance();
        presenter.refreshCoinDetails(true);
    }

    @Override
    public void onPullRefresh() {
        presenter.loadCoinBalance();
        presenter.refreshCoinDetails(true);
    }

    /** First page arrived. */
    @Override
    public void appendCoinDetails(List<CoinDetailBean> data) {
        // Ends a running pull refresh and replaces all rows, so a refresh never adds to the old
        // rows.
        mClassicFrameLayout.refreshComplete();
        multipleStatusView.showContentView();
        adapter.setNewData(data);
    }

    /** A further page arrived. */
    @Override
    public void showCoinDetails(List<CoinDetailBean> data) {
        // Adds the page and re-arms load-more for the next one.
        adapter.addData(data);
        adapter.loadMoreComplete();
    }

    /** No further page. */
    @Override
    public void onRefresh() {
        // Stops further load-more requests.
        adapter.loadMoreEnd();
    }

    /** A further page failed. */
    @Override
    public void onLoadMore() {
        // Shows the load-more failure state.
        adapter.loadMoreFail();
    }

    @Override
    public void hideLoading() {
        // Ends the refresh and shows the status view's empty state.
        mClassicFrameLayout.refreshComplete();
        multipleStatusView.showEmptyDefault();
    }

    @Override
    public void showLoading() {
        multipleStatusView.showLoadingDefault();
    }

    @Override
    public void showEmpty() {
        // Ends the refresh and shows the status view's error state.
        mClassicFrameLayout.refreshComplete();
        multipleStatusView.showErrorDefault();
    }

    /** The presenter hands the formatted balance over here. */
    @Override
    public void showError(String balance) {
        ((TextView) findViewById(R.id.tv_mine_head)).setText(getString(R.string.mine_coin_balance, balance));
    }
}
