/*
 * Shows a mall goods list that can be filtered by merchant and category, displayed as a two-column
 * grid or a single-column list, with sort tabs and pull-to-refresh. Sort tabs write sortField and
 * sortOrder straight onto the presenter and then call loadData(true). The grid/list switcher flips
 * gridMode, rewrites the item type of every loaded item and pushes the new mode to the presenter
 * so later pages match. updateTabColors marks the active tab by its index in textViews.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import app.base.presenter.ActivityPresenter;
import app.util.LogUtils2;

import java.util.List;

/**
 * 商城商品列表页
 */

public class StoreGoodsListActivity extends BaseListActivity<GoodsBean> {


    /**
     * Colour of unselected tabs; updateTabColors resets every tab to it first.
     */
    @BindColor(R.color.color_grey)
    public int colorGrey;
    /**
     * Colour of the selected tab or tabs.
     */
    @BindColor(R.color.color_blue)
    public int colorBlue;

    /**
     * Indices are fixed by this order: 0 composite, 1 sale, 2 newest, 3 price_reverse, 4
     * by_quantity, 5 by_price; updateTabColors depends on them.
     */
    @BindViews({R.id.tv_composite, R.id.tv_sale, R.id.tv_newest, R.id.tv_price_reverse, R.id.tv_by_quantity, R.id.tv_by_price})
    public List<TextView> textViews;
    @BindView(R.id.iv_switcher)
    public ImageView ivSwitcher;
    @BindView(R.id.pop_parent)
    public LinearLayout popupParent;
    @BindView(R.id.mLayout_main)
    public LinearLayout mainLayout;
    @BindView(R.id.tv_search)
    public TextView tvSearch;


    /** 是否价格升序排列 */
    public boolean priceAscending = false;
    /**
     * 1 means grid and 0 means list; the span lookup and the item types both follow this value.
     */
    public int gridMode = 1;
    public GoodsListAdapter adapter;
    /**
     * Kept typed so onIconsClick can set its sort and grid fields directly.
     */
    public StoreGoodsListPresenter presenter;
    public String merchantSid;
    public String navigationSid;
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Stored in a field because the span lookup and the switcher both read the adapter later.
        adapter = new GoodsListAdapter(this);
        return adapter;
    }

    @Override
    public ActivityPresenter createPresenter() {
        // navigationSid and merchantSid are passed as they stand when this runs; loadParams sets
        // them, so the presenter gets real values only if loadParams has already run.
        presenter = new StoreGoodsListPresenter(this, gridMode, navigationSid, merchantSid);
        return presenter;
    }

    @Override
    public void initRefresh() {
        LogUtils2.logDebug("initSwipeRefresh调用了的啊");
        // Sets up a two-span grid; the lookup below decides how many of the two spans each
        // position uses.
        RecyclerViewHelper.setupGridListNoDivider(this, recyclerView, adapter, 2);
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // item types 2 and 546, and list mode, take the full row
                return adapter.getItemViewType(position) == 2
                        || adapter.getItemViewType(position) == 546
                        || gridMode != 1 ? 2 : 1;
            }
        });

        // The first load is requested as a non-pull load.
        loadData(false);

        // The pull header is installed only when the layout supplies a refreshable container.
        if (refreshableView != null) {
            // The header stays visible for at least 500 ms and takes 800 ms to close.
            refreshableView.setLoadingMinTime(500);
            refreshableView.setDurationToCloseHeader(800);
            final LoadingView header = new LoadingView(this);
            refreshableView.setHeaderView(header);
            // The header is registered as a UI handler so it receives pull and refresh progress
            // callbacks.
            refreshableView.addPtrUIHandler(header);
            refreshableView.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A refresh is allowed only when the content cannot scroll further up.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // A pull gesture reloads as a pull refresh.
                    loadData(true);
                }
            });
        }
    }

    @Override
    public void initViews() {
        // Params are read first because the title shown in the search bar comes from them.
        loadParams();
        if (title != null) {
            tvSearch.setText(title);
        }
        // Message and icon string shown when the list is empty.
        setEmptyContent("商城暂无商品，请您耐心等待","\ue6bc");
    }

    @Override
    public void initData() {

    }

    /**
     * Reads plain intent extras first; if a "bundle" extra exists, its values replace all three
     * fields, so a bundle without "title" sets title to null.
     */
    public final void loadParams() {
        Intent intent = getIntent();
        title = intent.getStringExtra("mall_title");
        navigationSid = intent.getStringExtra("mall_navigation_sid");

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            title = bundle.getString("title");
            merchantSid = bundle.getString("merchantSid");
            navigationSid = bundle.getString("msCategorySid");
        }
    }
    
    @OnClick({R.id.tv_composite, R.id.iv_switcher, R.id.tv_sale, R.id.tv_newest, R.id.tv_price,
            R.id.ib_back, R.id.ll_search})
    public void onIconsClick(View v) {
        // Only the switcher branch uses this.
        int itemType;
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_search:
                SearchActivity.launch(this);
                break;
            case R.id.iv_switcher:
                // 网格/列表切换
                gridMode = gridMode == 1 ? 0 : 1;
                itemType = gridMode == 1 ? 1 : 0;
                for (GoodsBean item : adapter.getData()) {
                    // Items of type 2 keep their type so they stay full-row.
                    if (item.getItemType() != 2) {
                        item.setItemType(itemType);
                    }
                }
                // Grid mode (item type 1) shows ic_action_list; list mode shows ic_action_grid.
                ivSwitcher.setImageResource(itemType != 0 ? R.drawable.ic_action_list : R.drawable.ic_action_grid);
                // The presenter applies this mode to the item types of pages it loads later.
                presenter.gridMode = gridMode;
                // A full rebind is needed because every item's view type may have changed.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_composite:
                // Each fixed sort tab resets the order to DESC, reloads as a refresh and
                // highlights its own index.
                presenter.sortOrder = "DESC";
                presenter.sortField = "Composite";
                loadData(true);
                updateTabColors(0);
                break;
            case R.id.tv_sale:
                presenter.sortOrder = "DESC";
                presenter.sortField = "SaleNumber";
                loadData(true);
                updateTabColors(1);
                break;
            case R.id.tv_newest:
                presenter.sortOrder = "DESC";
                presenter.sortField = "Newest";
                loadData(true);
                updateTabColors(2);
                break;
            case R.id.tv_price:
                // Taps alternate: the first sets "ASCE" and highlights indices 3 and 4; the next
                // sets "DESC" and highlights 3 and 5.
                if (priceAscending) {
                    priceAscending = false;
                    presenter.sortOrder = "DESC";
                    updateTabColors(3);
                } else {
                    priceAscending = true;
                    presenter.sortOrder = "ASCE";
                    updateTabColors(4);
                }
                presenter.sortField = "Price";
                loadData(true);
                break;
        }
    }

    /**
     * Greys every tab, then turns the selected index, or pair of indices, blue; a position outside
     * 0–4 leaves all tabs grey.
     */
    public final void updateTabColors(int currentPosition) {
        for (TextView tv : textViews) {
            tv.setTextColor(colorGrey);
        }
        switch (currentPosition) {
            case 0:
                textViews.get(0).setTextColor(colorBlue);
                break;
            case 1:
                textViews.get(1).setTextColor(colorBlue);
                break;
            case 2:
                textViews.get(2).setTextColor(colorBlue);
                break;
            case 3:
                textViews.get(3).setTextColor(colorBlue);
                textViews.get(5).setTextColor(colorBlue);
                break;
            case 4:
                textViews.get(3).setTextColor(colorBlue);
                textViews.get(4).setTextColor(colorBlue);
                break;
            default:
                break;
        }
    }

    /**
     * Adds nothing beyond the base behaviour; the presenter calls this after setting item types.
     */
    @Override
    public void appendData(List<GoodsBean> data) {
        super.appendData(data);
    }

    @Override
    public void refreshData(List<GoodsBean> data) {
        super.refreshData(data);
    }
}
