/*
 * Shows one group-buy order's detail, with a header view above a list of other groups. The order
 * is identified by group id, spu id and a forward flag that start packs into the intent and
 * readExtras unpacks. initViews builds the header. initData attaches the header to the adapter and
 * loads the detail. A finished refresh, or the header's callback, loads it again, with the delay
 * used only after a refresh. onDestroy stops the header countdown and any pending delayed load.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.mine.collage.basenew.CollageDetailBaseListActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
import com.pribenix.taipinghuihui.ui.mine.collage.presenter.MineDetailPresenter;

import j.m0.b.callback.VoidCallback;
import app.mine.collage.base.CollageDetailBasePresenter;

public class MyCollageDetailActivity extends CollageDetailBaseListActivity implements VoidCallback {
    public DetailHeaderView headerView;
    public OtherCollageAdapter collageAdapter;
    public String groupId;
    public String spuId;
    public boolean forward;
    public MineDetailPresenter detailPresenter;
    public View headerLayout;
    /**
     * Set by finishRefresh so the next loadData goes through the delayed path. It is cleared only
     * when that delayed load runs.
     */
    public boolean pendingRefresh;
    /**
     * Created on the thread that builds the activity, so delayed loads run on that same thread.
     */
    public Handler handler = new Handler();

    public static void start(Context context, String groupId, String spuId, boolean forward) {
        Intent intent = new Intent(context, MyCollageDetailActivity.class);
        Bundle args = new Bundle();
        // These keys must match the ones readExtras uses, or the detail screen gets null ids.
        args.putString("group_id", groupId);
        args.putString("spuId", spuId);
        args.putBoolean("forward", forward);
        intent.putExtras(args);
        context.startActivity(intent);
    }
    @Override
    public void finishRefresh() {
        super.finishRefresh();

        // The flag is set before loadData so this reload is posted with the delay rather than sent
        // at once.
        pendingRefresh = true;
        loadData();
    }

    @Override
    public void initData() {
        super.initData();
        // headerLayout is inflated in initViews, which must have run before this point for the
        // header to exist.
        collageAdapter.addHeaderView(headerLayout);
        loadData();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Kept in a typed field so initData can add the header view to it.
        collageAdapter = new OtherCollageAdapter(this);
        return collageAdapter;
    }

    @Override
    public CollageDetailBasePresenter createPresenter() {
        // Kept in a typed field so loadData can call loadOrderDetail without a cast.
        detailPresenter = new MineDetailPresenter(this);
        return detailPresenter;
    }

    @Override
    public void initViews() {
        showTitle("我的拼团");
        // Extras are read before the header is built, because the header takes the forward flag.
        readExtras();
        recyclerView.setHasFixedSize(false);

        headerLayout = LayoutInflater.from(this).inflate(R.layout.my_collage_detail_header, null);
        headerView = new DetailHeaderView(this,
                headerLayout, forward);
        // The header receives the title view, and this activity is registered as its VoidCallback,
        // so callback can trigger a reload.
        headerView.setStatusText(tvTitle);
        headerView.setFinishListener(this);
    }

    public final void readExtras() {
        Bundle args = getIntent().getExtras();
        groupId = args.getString("group_id");
        spuId = args.getString("spuId");
        forward = args.getBoolean("forward");
    }

    public final void loadData() {
        // after a refresh the detail is reloaded with a one-second delay
        if (pendingRefresh) {
            // Each finishRefresh posts its own delayed load. Two refreshes within a second queue
            // two loads.
            handler.postDelayed(() -> {
                if (!forward) detailPresenter.loadOrderDetail(groupId, spuId);
                else detailPresenter.loadOrderDetail(groupId, spuId);
                pendingRefresh = false;
            }, 1000);
        } else {
            if (!forward) detailPresenter.loadOrderDetail(groupId, spuId);
            else detailPresenter.loadOrderDetail(groupId, spuId);
        }
    }

    @Override
    public void callback() {
        // Invoked by the header through VoidCallback, and reloads the detail by the same path as a
        // refresh.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collage_detail;
    }

    @Override
    public void finish() {
        // Result code 200 is set on every finish, whatever the user did.
        setResult(200);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        headerView.cancelCountdown();
        if (handler != null) {
            // Removing all callbacks drops a delayed load still queued, so it cannot run after the
            // activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void updateHeader(MineOrderDetail orderDetail) {
        // headerView exists only after initViews, so results arriving earlier are ignored.
        if (headerView != null) {
            headerView.bindOrder(orderDetail);
        }
    }
}
