/*
 * Screen listing the goods of one navigation column in a two-column grid, with pull-to-refresh,
 * sort tabs and a layout switch. Intent extras supply the title and column sid. createAdapter must
 * run before createPresenter, which hands the adapter and sid to GoodsListPresenter, and the sort
 * tabs write that presenter's sortType and sortOrder before reloading. An author-shop strip loaded
 * above the list decides how pull-to-refresh is enabled: the scroll listener toggles it by list
 * offset only while the strip is gone, and the app-bar listener disables it on collapse while the
 * strip shows. Both listeners share isRefreshEnabled.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mall.authorshop.AuthorShopList;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.mall.adapter.AuthorMallGalleryAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.HorizontalRecyclerview;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import app.base.presenter.ActivityPresenter;
import app.util.BaseObserver;
import app.util.LogUtils2;

import java.util.List;

/**
 * 描述：栏目下的商品列表
 */

public class LanmuGoodsListActivity extends BaseListActivity<GoodsBean> {

    /**
     * Mirrors the last value passed to refreshableView.setEnabled, so both listeners call it only
     * when the value changes.
     */
    public boolean isRefreshEnabled=true;

    @BindView(R.id.appbar)
    public AppBarLayout mAppBar;

    public String mallTitle;
    /**
     * 1 shows two cards per grid row and 0 shows one card per row; the value reaches the presenter
     * at creation and again on each switch.
     */
    public int layoutMode = 1;
    public String navigationSid;
    public GoodsListPresenter goodsListPresenter;
    public GoodsListAdapter goodsAdapter;

    /**
     * Author-shop strip; its visibility, GONE when there are no shops, selects which listener
     * controls pull-to-refresh.
     */
    @BindView(R.id.card_container)
    public HorizontalRecyclerview horizontialListView;

    /**
     * The order matters: highlightSortTab indexes this list as none, new, price, price ascending,
     * price descending.
     */
    @BindViews({R.id.tv_mall_filter_none, R.id.tv_mall_filter_new, R.id.tv_mall_filter_price,
            R.id.tv_mall_filter_price_asc, R.id.tv_mall_filter_price_desc})
    public List<TextView> textViews;

    @BindColor(R.color.color_price)
    public int colorRed;
    @BindColor(R.color.color_socket)
    public int colorGrey;

    // 确定是否流出下拉刷新响应区域
    public int scrollOffset;

    @BindView(R.id.iv_switch_layout_mode)
    public ImageView ivSwitcher;

    /**
     * Direction of the last price sort; it starts false, so the first price tap sorts ascending.
     */
    public boolean isSortAscending = false;

    @Override
    public void initData() {

    }

    @Override
    public BaseQuickAdapter createAdapter() {
        goodsAdapter = new GoodsListAdapter(this);
        return goodsAdapter;
    }

    @Override
    public ActivityPresenter createPresenter() {
        // Captures navigationSid and goodsAdapter at this moment, so both must already be set; a
        // later change to either field does not reach the presenter.
        goodsListPresenter = new GoodsListPresenter(this, layoutMode, navigationSid, goodsAdapter);
        return goodsListPresenter;
    }

    @Override
    public void initRefresh() {
        LogUtils2.logDebug("initSwipeRefresh调用了的啊");
        RecyclerViewHelper.initGridRecyclerView(this,recyclerView, goodsAdapter, 2);
        GridLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 2 and 546 always span both columns. Other rows take one column in
                // layoutMode 1 and both in mode 0, so six cards fill three rows in mode 1 and six
                // rows in mode 0.
                if (goodsAdapter.getItemViewType(position) == 2 || goodsAdapter.getItemViewType(position) == 546) {
                    return 2;
                }
                return layoutMode == 1 ? 1 : 2;
            }
        });
        loadData(false);
        // 下拉刷新
        if (refreshableView != null) {
            // Keeps the header visible for at least 500 ms and closes it over 800 ms. Horizontal
            // drags do not start a refresh, so the horizontal strip can be swiped.
            refreshableView.setLoadingMinTime(500);
            refreshableView.setDurationToCloseHeader(800);
            refreshableView.disableWhenHorizontalMove(true);
            final LoadingView mClassicHeader = new LoadingView(this);
            refreshableView.setHeaderView(mClassicHeader);
            refreshableView.addPtrUIHandler(mClassicHeader);
            refreshableView.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A refresh can start only when the content cannot scroll further up; the pull
                    // then reloads with loadData(true).
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadData(true);
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The offset is read from the list itself, so it follows the real position when
                // rows reflow or the data is replaced.
                scrollOffset = recyclerView.computeVerticalScrollOffset();
                // While the shop strip is gone, any offset above 1 px disables pull-to-refresh,
                // and an offset of 0 or 1 re-enables it.
                if (horizontialListView.getVisibility()==View.GONE){
                    if (isRefreshEnabled){
                        if (scrollOffset>1){
                            refreshableView.setEnabled(false);
                            isRefreshEnabled=false;
                        }
                    }else {
                        if (scrollOffset<=1){
                            refreshableView.setEnabled(true);
                            isRefreshEnabled=true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        // The extras must be read first, because the title and the sid used by loadAuthorShopList
        // come from them; a null title skips showTitle.
        readIntentExtras();
        if (mallTitle != null) {
            showTitle(mallTitle);
        }
        LayoutInflater.from(this);
        setPageSize(0);
        setEmptyContent("暂无商品", "\ue6c2");
        initAppBarOffsetListener();
        loadAuthorShopList();
    }

    public final void loadAuthorShopList() {
        HttpUtil.getInstance().getServiceApi()
                .getAuthorShops(navigationSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<AuthorShopList>() {
                    @Override
                    public void onNext(AuthorShopList bean) {
                        // The strip is shown only for code 200 with a non-empty list, and any
                        // other answer hides it, which gives pull-to-refresh control to the scroll
                        // listener. If the request fails, neither branch runs and the strip keeps
                        // its laid-out visibility.
                        if (bean.code==200 && bean.data!=null && bean.data.size()!=0 ){
                            horizontialListView.setVisibility(View.VISIBLE);
                            horizontialListView.setParent(refreshableView);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(LanmuGoodsListActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            horizontialListView.setLayoutManager(layoutManager);
                            AuthorMallGalleryAdapter adapter = new AuthorMallGalleryAdapter(LanmuGoodsListActivity.this, bean.data);
                            horizontialListView.setAdapter(adapter);
                            horizontialListView.setNestedScrollingEnabled(false);
                        } else {
                            horizontialListView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lanmu_goods_list;
    }

    public final void readIntentExtras() {
        final Intent extras = getIntent();
        mallTitle = extras.getStringExtra("mall_title");
        navigationSid = extras.getStringExtra("mall_navigation_sid");
    }

    public final void initAppBarOffsetListener() {
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, and pull-to-refresh is
                // turned back on whatever the strip's state. Any collapse turns it off, but only
                // while the strip is visible, so with the strip gone the scroll listener alone
                // decides.
                if(Math.abs(verticalOffset * 1f / appBarLayout.getTotalScrollRange())==0){
                    if (!isRefreshEnabled){
                        refreshableView.setEnabled(true);
                        isRefreshEnabled=true;
                    }
                } else {
                    if (isRefreshEnabled){
                        if (horizontialListView.getVisibility()!=View.GONE){
                            refreshableView.setEnabled(false);
                            isRefreshEnabled=false;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void appendData(List<GoodsBean> items) {
        super.appendData(items);
    }

    @Override
    public void refreshData(List<GoodsBean> items) {
        super.refreshData(items);
    }

    @OnClick({R.id.iv_switch_layout_mode, R.id.tv_mall_filter_none, R.id.tv_mall_filter_new, R.id.layout_mall_filter_price})
    public void onIconsClick(View view) {
        switch (view.getId()) {
            // Each sort tap writes the presenter's sort fields first and then calls
            // loadData(true), so the reload uses the new order.
            case R.id.tv_mall_filter_none:
                goodsListPresenter.sortType = "Comprehensive";
                goodsListPresenter.sortOrder = "DESC";
                loadData(true);
                highlightSortTab(0);
                break;
            case R.id.tv_mall_filter_new:
                goodsListPresenter.sortType = "Newest";
                goodsListPresenter.sortOrder = "DESC";
                loadData(true);
                highlightSortTab(1);
                break;
            case R.id.layout_mall_filter_price:
                // Price alternates direction on each tap. Ascending sends "ASCE" and highlights
                // tab 3, while descending sends "DESC" and highlights tab 2.
                if (isSortAscending) {
                    isSortAscending = false;
                    goodsListPresenter.sortType = "Price";
                    goodsListPresenter.sortOrder = "DESC";
                    highlightSortTab(2);
                } else {
                    isSortAscending = true;
                    goodsListPresenter.sortType = "Price";
                    goodsListPresenter.sortOrder = "ASCE";
                    highlightSortTab(3);
                }
                loadData(true);
                break;
            case R.id.iv_switch_layout_mode:
                // Toggles between 1 and 0. Type-2 rows keep their type, and every other row is
                // retyped to the new mode so its layout changes; the presenter also types later
                // batches with this value. notifyDataSetChanged rebinds all rows and lets the span
                // lookup apply the new mode.
                layoutMode = layoutMode == 1 ? 0 : 1;
                int itemMode = layoutMode == 1 ? 1 : 0;
                for (GoodsBean item : goodsAdapter.getData()) {
                    if (item.getItemType() != 2) {
                        item.setItemType(itemMode);
                    }
                }
                ivSwitcher.setImageResource(itemMode == 0 ? R.drawable.main_btn_zsy_tile : R.drawable.icon_switch_to_single);
                goodsListPresenter.layoutType=layoutMode;
                goodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Greys every tab, then colours the chosen one red. The price modes also light an arrow: index
     * 2 lights list item 4 (descending) and index 3 lights list item 3 (ascending). Any other
     * index leaves every tab grey.
     */
    public final void highlightSortTab(int index){
        for (TextView item : textViews) {
            item.setTextColor(colorGrey);
        }
        switch (index) {
            case 0:
                textViews.get(0).setTextColor(colorRed);
                break;
            case 1:
                textViews.get(1).setTextColor(colorRed);
                break;
            case 2:
                textViews.get(2).setTextColor(colorRed);
                textViews.get(4).setTextColor(colorRed);
                break;
            case 3:
                textViews.get(2).setTextColor(colorRed);
                textViews.get(3).setTextColor(colorRed);
                break;
        }
    }
}
