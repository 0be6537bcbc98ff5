/*
 * Shows a list of shareable goods from GuestPresenter, collapsed to the first two items, with a
 * footer control that expands it to the full list and back. initView creates and attaches the
 * presenter and starts the first load, then wires retry, pull-to-refresh, the header and footer,
 * and the RecyclerView. goodsData is the success callback: it refills both lists, numbers the
 * items and resets the toggle to collapsed. onFailed ends the refresh and shows the error view.
 * Page start/end and share events go to the Umeng MobclickAgent.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.index.GoodsGuestBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.GuestGoodsAdapter;
import com.pribenix.taipinghuihui.ui.home.presenter.GuestPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.DensityUtil;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Serves as both the presenter's result callback (goodsData, onFailed) and the adapter's
 * share-click listener.
 */
public class GuestGoodsSortActivity extends BaseCommActivity implements GuestPresenter.CallGoodsList, GuestGoodsAdapter.OnShareClick {
    /**
     * Bound by GuestGoodsSortActivity_ViewBinding after the layout is inflated, and set back to
     * null on unbind.
     */
    @BindView(R.id.multi_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshView)
    public PtrClassicFrameLayout refreshView;
    @BindView(R.id.goodGuest_recyclerView)
    public RecyclerView goodGuestRecyclerView;
    public GuestGoodsAdapter adapter;
    public GuestPresenter presenter;
    public View headerView;
    public View footerView;
    /**
     * The adapter is built on this list instance, and each load clears and refills it in place
     * rather than replacing it.
     */
    public List<GoodsGuestBean.DataBean> allGoods;
    /**
     * Holds at most the first two elements of allGoods, as shared references rather than copies.
     */
    public List<GoodsGuestBean.DataBean> topGoods;
    /**
     * False after each load, so the first toggle shows allGoods and the close icon and sets this
     * to true.
     */
    public boolean isAll;
    public TextView sortText, shareText, tipText;

    @Override
    public void onCreateExtra() {
        // Applies DensityUtil's density adaptation to this activity, using the application as
        // reference, in the base class's extra create hook.
        DensityUtil.adaptDensity(this, getApplication());
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_goods_guest;
    }

    /**
     * Must run after initHeaderAndFooter, because it adds headerView and footerView to the
     * adapter, and adding null views would fail.
     */
    public final void initRecyclerView() {
        allGoods = new ArrayList<>();
        topGoods = new ArrayList<>();
        adapter = new GuestGoodsAdapter(this, allGoods);
        goodGuestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header and footer belong to the adapter, so sortText stays under the items whichever
        // list is shown.
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        adapter.setOnShareClick(this);
        goodGuestRecyclerView.setAdapter(adapter);
    }

    public final void initHeaderAndFooter() {
        headerView = LayoutInflater.from(this).inflate(R.layout.goods_guest_header, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.goods_guest_footer, null);
        // The footer button opens a fixed page in WebViewActivity with an empty second argument,
        // then records the click.
        footerView.findViewById(R.id.fragment_my_btn).setOnClickListener(v -> {
                    WebViewActivity.startWebView(this, "https://m.mallchannel.example/mall-channel/?specialId=159230004&from=singlemessage&isappinstalled=0#/", "");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
        );

        sortText = footerView.findViewById(R.id.tv_sort);
        shareText = footerView.findViewById(R.id.tv_share);
        tipText = footerView.findViewById(R.id.tv_tips);
        // Html.fromHtml renders the font tag, so only the bracketed part is coloured.
        shareText.setText(Html.fromHtml("一键分享 <font color ='#A90002'>[员工价商品]</font> 给客户 "));
        tipText.setText(Html.fromHtml("购买者的信息和线索可在<font color ='#A90002'>[获客管理][分享线索]</font> 中查看 "));
        sortText.setOnClickListener(v -> {
            toggleSort();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void initRetry() {
        // Retry switches back to the loading view and requests again; goodsData or onFailed then
        // replaces that view.
        multipleStatusView.setOnRetryClickListener(v -> {
            multipleStatusView.showLoading();
            loadData();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void initRefresh() {
        // The refresh header stays at least 500 ms and takes 800 ms to close, both in milliseconds
        // as the pull-to-refresh library uses.
        refreshView.setLoadingMinTime(500);
        refreshView.setDurationToCloseHeader(800);
        LoadingView header = new LoadingView(this);
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reuses loadData; goodsData and onFailed both call refreshComplete, which
                // closes the header.
                loadData();
            }
        });
    }

    public final void loadData() {
        // presenter is created in initView, so calling this earlier throws a NullPointerException.
        presenter.loadGoods();
    }

    // Switches the list between all goods and the first two, updating the arrow icon
    public final void toggleSort() {
        Drawable drawable;
        if (!isAll) {
            adapter.setNewData(allGoods);
            drawable = this.getResources().getDrawable(R.drawable.icon_goods_close);
        } else {
            adapter.setNewData(topGoods);
            drawable = this.getResources().getDrawable(R.drawable.icon_goods_open);
        }
        // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
        // minimum size first, or it would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sortText.setCompoundDrawables(null, null, drawable, null);
        // Flipped only after the swap, so the next tap chooses the other branch.
        isAll = !isAll;

    }

    @Override
    public void goodsData(List<GoodsGuestBean.DataBean> goods) {
        refreshView.refreshComplete();
        // topGoods is cleared first because it points at items of the previous result.
        topGoods.clear();
        allGoods.clear();
        allGoods.addAll(goods);
        if (allGoods.size() > 0) {
            // Numbers items from 1 in list order, so five goods get 1 to 5. Because topGoods
            // shares these objects, its items show 1 and 2.
            for (int i = 0; i < allGoods.size(); i++) {
                GoodsGuestBean.DataBean goodsGuestBean = allGoods.get(i);
                int sort = i + 1;
                goodsGuestBean.setSort(sort);
            }
        }
        // With five goods topGoods gets the first two; with two, one or zero it copies all of
        // them, so an empty result leaves both lists empty.
        if (allGoods.size() > 2) {
            topGoods.add(allGoods.get(0));
            topGoods.add(allGoods.get(1));
        } else {
            topGoods.addAll(allGoods);
        }
        // Every load ends collapsed, with isAll false, so the next tap expands the list.
        adapter.setNewData(topGoods);
        isAll = false;
        adapter.notifyDataSetChanged();
        multipleStatusView.showContent();
    }

    @Override
    public void initView() {
        setPageTitle("商品获客");
        // The presenter gets this activity as its context and, through attach, as the callback
        // receiver before the first loadData.
        presenter = new GuestPresenter(this);
        presenter.attach(this);
        // The request starts before the header, footer and adapter exist, so goodsData depends on
        // them being built by the time it returns.
        multipleStatusView.showLoading();
        loadData();
        initRetry();
        initRefresh();
        initHeaderAndFooter();
        initRecyclerView();
    }

    @Override
    public void onFailed(String message) {
        // Closes any running pull-to-refresh before showing the message and the error view, which
        // keeps the retry button reachable.
        refreshView.refreshComplete();
        ToastShow.show(message);
        multipleStatusView.showError();
    }

    @Override
    public void onPause() {
        // Page end is recorded before super.onPause, mirroring onResume, where page start comes
        // before super.onResume.
        MobclickAgent.onPageEnd("GuestGoodsSortActivity");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GuestGoodsSortActivity");
        super.onResume();
    }

    @Override
    public void onShare() {
        // A share tap from the adapter only records an analytics event here.
        MobclickAgent.onEvent(GuestGoodsSortActivity.this, "guest_goods_share");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuestGoodsSortActivity.class));
    }
}
