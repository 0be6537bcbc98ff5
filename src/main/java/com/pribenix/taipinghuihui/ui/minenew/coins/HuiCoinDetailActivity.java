/*
 * Lists the user's point records under a header that shows the total score, with a title-bar link
 * to a web page about points. BaseListActivity owns the adapter and the loading flow. This class
 * supplies the HuiCoinDetailPresenter and HuiCoinDetailAdapter and receives each page of
 * CoinListBean through appendData. The total is read from the presenter's last fetched root each
 * time a page arrives.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.mine_bean.coin.CoinListBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.HuiCoinDetailAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.presenter.HuiCoinDetailPresenter;

import app.base.presenter.ActivityPresenter;
import j.m0.b.config.UrlConfig;

import java.util.List;

public class HuiCoinDetailActivity extends BaseListActivity<CoinListBean> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.title_right)
    public TextView titleRight;
    public TextView totalScoreView;
    public HuiCoinDetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_coin_detail;
    }

    @Override
    public void initData() {
        // Inflated without a parent, so the root's layout params are not applied; adapter must
        // already exist at this point.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_hui_coin_detail_head, null);
        adapter.addHeaderView(headView);
        totalScoreView = headView.findViewById(R.id.tv_total_score);
    }

    @Override
    public ActivityPresenter createPresenter() {
        // Kept in a field so that appendData can read coinListRoot and trigger further loads.
        presenter = new HuiCoinDetailPresenter(this);
        return presenter;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new HuiCoinDetailAdapter(this);
    }

    @Override
    public void initViews() {
        setTitle("积分");

        titleRight.setOnClickListener(v -> {
            openPointDetail();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void openPointDetail() {
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "积分明细");
        // The page path is joined onto the configured H5 base URL.
        bundle.putString("path", UrlConfig.h5BaseUrl + "member-detail/member-desc.html");
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void appendData(List<CoinListBean> data) {
        // With no adapter yet there is nothing to fill, so the page is dropped.
        if (null == adapter) {
            return;
        }
        if (presenter != null && presenter.coinListRoot != null) {
            totalScoreView.setText(presenter.coinListRoot.getData().getTotalScore() + "");
        }
        adapter.updateItems(data);
        // Load-more is armed only once, on the first page with at least five items. Clearing
        // loadMoreEnabled stops the listener from being set again, and each later trigger calls
        // presenter.start.
        if (loadMoreEnabled) {
            if (data.size() >= 5) {
                adapter.setOnLoadMoreListener(() -> {
                    presenter.start();
                });
                loadMoreEnabled = false;
            }
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, HuiCoinDetailActivity.class));
    }
}
