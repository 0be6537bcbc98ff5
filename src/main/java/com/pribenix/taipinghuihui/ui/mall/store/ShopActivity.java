/*
 * Shows a shop's header and a paged grid of its goods, as the view side of an MVP pair in which
 * ShopPresenter does the loading. launch passes a ShopDetailBean as the "shop" extra. initView
 * reads it, gives its sid to the presenter, builds the list and asks for the first page. The
 * presenter then calls back showShopDetail, showGoodsList, appendGoodsList, showEmptyView or
 * showGoodsLoading. Sort buttons set the presenter's order field and direction and reload. The
 * column button switches between two items and one item per row by changing span sizes and item
 * types together. Pull-to-refresh is allowed only while the app bar is fully expanded.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean.DataBean.ContentBean;
import com.pribenix.taipinghuihui.bean.mall.store.ShopDetailBean;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.mall.store.adapter.ShopGoodsAdapter;
import com.pribenix.taipinghuihui.ui.mall.store.presenter.ShopPresenter;
import app.mall.shop.view.ShopDetailView;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class ShopActivity extends MvpBaseActivity<ShopDetailView, ShopPresenter> implements ShopDetailView {

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.layout_container)
    FrameLayout layoutTitle2;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;

    @BindView(R.id.image_store)
    ImageView storeImg;
    @BindView(R.id.text_store_name)
    TextView storeName;
    @BindView(R.id.text_store_num)
    TextView storeNum;
    @BindView(R.id.image_column)
    ImageView imageColumn;

    @BindViews({R.id.btn_goods_default, R.id.btn_goods_sale, R.id.btn_goods_new, R.id.btn_goods_price})
    TextView[] sortBtns;

    @BindView(R.id.image_arrow)
    ImageView imageArrow;

    @BindView(R.id.multi_status_view)
    MultipleStatusView mMStatusView;

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    @BindView(R.id.recycler_goods)
    RecyclerView mRecyclerView;

    /**
     * Text colour of the sort buttons that are not selected.
     */
    @BindColor(R.color.mall_grey_1)
    int normalColor;

    /**
     * Holds mall_red; used as the text colour of the selected sort button.
     */
    @BindColor(R.color.mall_red)
    int blueColor;

    // 升序ASC, or 降序DESC
    private String mSortFlag = "DESC";

    /**
     * Read from the intent in initView and replaced whenever showShopDetail delivers fresh data.
     */
    private ShopDetailBean shop;

    /**
     * False means two items per row, which is the starting layout.
     */
    private boolean isSingleColumn;

    private GridLayoutManager mLayoutManager;

    private ShopGoodsAdapter mAdapter;

    /**
     * The bean is read back with getSerializableExtra, so it travels as a Serializable.
     */
    public static void launch(Context context, ShopDetailBean shopBean) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("shop", shopBean);
        context.startActivity(intent);
    }

    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_shop;
    }

    private void setAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses,
            // so a pull gesture can only refresh at the top and does not compete with the app
            // bar's scroll.
            if (verticalOffset >= 0)
                mPtrClassicFrameLayout.setEnabled(true);
            else
                mPtrClassicFrameLayout.setEnabled(false);
            // Reapplies the title rule from initShopHeader: a background image shows layoutTitle2,
            // otherwise layoutTitle.
            if (shop != null) {
                if (!TextUtils.isEmpty(shop.getShopBackgroundImagePath())) {
                    layoutTitle.setVisibility(View.GONE);
                    layoutTitle2.setVisibility(View.VISIBLE);
                } else {
                    layoutTitle.setVisibility(View.VISIBLE);
                    layoutTitle2.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            statusView = mMStatusView;
            shop = (ShopDetailBean) getIntent().getSerializableExtra("shop");
            if (presenter != null) {
                // shop must be present here; launch is the entry point that puts it in the intent.
                presenter.setMerchantSid(shop.getSid());
            }
            setAppBarListener();
            setupPullRefresh(mPtrClassicFrameLayout);
            initShopHeader();
            mAdapter = new ShopGoodsAdapter();
            // Scrolling near the end asks the presenter for the next page, which arrives via
            // appendGoodsList.
            mAdapter.setOnLoadMoreListener(() -> presenter.loadMoreGoods(), mRecyclerView);

            mLayoutManager = new GridLayoutManager(this, 2);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The span count stays 2 here, so every item takes 1 span and two fit per row;
                    // switchLayout later replaces this lookup.
                    return mLayoutManager.getSpanCount() == 2 ? 1 : 2;
                }
            });
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            // The first load passes false, as onRetry does, while pull-refresh and sort changes
            // pass true.
            presenter.loadGoods(false);
        }


    }

    private void initShopHeader() {
        if (shop != null) {
            // With a background image, the store name is white over it and the status bar is
            // transparent with the title container padded below it. Without one, the name is black
            // on a white status bar with dark icons.
            if (!TextUtils.isEmpty(shop.getShopBackgroundImagePath())) {
                GlideHelper.load1080p(this, shop.getShopBackgroundImagePath(), ivHeaderBg);
                layoutTitle.setVisibility(View.GONE);
                layoutTitle2.setVisibility(View.VISIBLE);
                storeName.setTextColor(Color.parseColor("#ffffff"));
                ImmersionBar.with(this)
                        .titleBar(R.id.layout_container)
                        .transparentStatusBar()
                        .init();
            } else {
                layoutTitle.setVisibility(View.VISIBLE);
                layoutTitle2.setVisibility(View.GONE);
                storeName.setTextColor(Color.parseColor("#000000"));
                ImmersionBar.with(this)
                        .navigationBarEnable(false)
                        .statusBarColor(android.R.color.white)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
            }
            GlideHelper.load360p(this, shop.getLogoImagePath(), storeImg);
            storeName.setText(shop.getShopName());
            storeNum.setText("商品数量：" + shop.getShopSpuNum());
        }

    }

    @OnClick({R.id.title_back, R.id.btn_goods_default, R.id.btn_goods_sale, R.id.btn_goods_new, R.id.btn_goods_price,
            R.id.image_column})
    void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_goods_default:
                presenter.setOrderField("COMPOSITE");
                switchColor(0);
                break;
            case R.id.btn_goods_sale:
                presenter.setOrderField("SALE_NUMBER");
                switchColor(1);
                break;
            case R.id.btn_goods_new:
                presenter.setOrderField("NEWEST");
                switchColor(2);
                break;
            case R.id.btn_goods_price:
                presenter.setOrderField("PRICE");
                // switchArrow runs before switchColor so the toggled direction is what gets sent.
                // The flag survives other sort choices: price (ASC), then default, then price
                // again sends DESC.
                switchArrow();
                switchColor(3);
                break;
            case R.id.image_column:
                switchLayout();
                break;
            default:
        }
    }

    private void switchArrow() {
        if ("ASC".equals(mSortFlag)) {
            mSortFlag = "DESC";
            imageArrow.setImageResource(R.drawable.icon_price_desc);
        } else {
            mSortFlag = "ASC";
            imageArrow.setImageResource(R.drawable.icon_price_asce);
        }
    }

    /**
     * select indexes sortBtns in the order default, sale, new, price. Any non-price choice resets
     * the arrow icon and forces DESC; price sends mSortFlag. Every call then reloads with true.
     */
    private void switchColor(int select) {
        for (int i = 0; i < sortBtns.length; i++) {
            if (select == i)
                sortBtns[i].setTextColor(blueColor);
            else
                sortBtns[i].setTextColor(normalColor);
        }

        if (select != 3) {
            imageArrow.setImageResource(R.drawable.icon_price_default);
            presenter.setOrderDir("DESC");
        } else {
            presenter.setOrderDir(mSortFlag);
        }
        presenter.loadGoods(true);
    }

    private void switchLayout() {
        isSingleColumn = !isSingleColumn;
        // Items of view type 546 always span the full row (2). Others take 2 spans in
        // single-column mode and 1 in two-column mode.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                // 该类型的条目始终占满整行
                if (type == 546)
                    return 2;
                return isSingleColumn ? 2 : 1;
            }
        });
        // Existing items are retagged as type 1 (single) or 2 (double) and fully rebound, so rows
        // already on screen are redrawn for the new mode.
        List<ContentBean> list = mAdapter.getData();
        wrapDatas(list);
        mAdapter.notifyDataSetChanged();
        int drawableId = isSingleColumn ? R.drawable.icon_check_singal : R.drawable.icon_check_double;
        imageColumn.setImageResource(drawableId);
    }

    private void wrapDatas(List<ContentBean> list) {
        // Every page passes through here before reaching the adapter, so new items match the
        // current column mode.
        for (ContentBean bean : list) {
            bean.setItemType(isSingleColumn ? 1 : 2);
        }
    }

    @Override
    public void onPullRefresh() {
        presenter.loadGoods(true);
    }

    @Override
    public void onRetry() {
        presenter.loadGoods(false);
    }

    @Override
    public void showShopDetail(ShopDetailBean shopDetailBean) {
        shop = shopDetailBean;
        initShopHeader();
    }

    @Override
    public void showGoodsList(List<ContentBean> list) {
        // Stops the refresh spinner, replaces the whole list, and turns off load-more when the
        // first page does not fill the screen.
        mPtrClassicFrameLayout.refreshComplete();
        wrapDatas(list);
        mAdapter.setNewData(list);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    public void showEmptyView() {
        if (statusView != null) statusView.showEmpty();
        // Also ends the refresh, so an empty result does not leave the spinner running.
        mPtrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void appendGoodsList(List<ContentBean> list) {
        wrapDatas(list);
        mAdapter.addData(list);
        // Marks this page as done so the adapter can ask for the next one.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showGoodsLoading() {
        // Despite the method name, this ends the adapter's load-more state rather than starting a
        // loading display.
        mAdapter.loadMoreEnd();
    }
}
