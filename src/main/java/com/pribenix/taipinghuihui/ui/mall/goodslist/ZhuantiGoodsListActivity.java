/*
 * Shows the goods for one mall navigation entry, taken from the launching intent, in a two-span
 * grid that can switch between two items per row and one item per row. The activity holds the view
 * state: the sort tab colors, the grid mode and the scroll position. It writes sortField,
 * sortOrder and gridMode into its ZhuantiGoodsListPresenter, which fetches pages and returns them
 * through appendData and refreshData. Scrolling turns the pull-to-refresh container on or off and
 * shows or hides the go-to-top button. When the presenter gets no next page, it calls loadGoods,
 * which swaps in the getGuessLike list and ends paging.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.base.presenter.ActivityPresenter;
import app.util.BaseObserver;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 专题商品列表页
 */
public class ZhuantiGoodsListActivity extends BaseListActivity<GoodsBean> {
    @BindView(R.id.iv_switcher)
    public ImageView ivSwitcher;
    @BindColor(R.color.color_4a4a4a)
    public int colorGrey;
    @BindColor(R.color.color_eb2953)
    public int colorBlue;

    @BindView(R.id.popup_parent)
    public LinearLayout popupParent;
    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.goto_top_btn)
    public ImageView mGotoTopBtn;

    @BindViews({R.id.tv_zonghe, R.id.tv_xiaoliang, R.id.tv_zuixin, R.id.tv_jiage, R.id.iv_jiage, R.id.iv_jiage2})
    public List<TextView> textViews;           // group的元素是textView，用于每个tab的变化

    /**
     * Direction of the price sort; false means the next click on the price tab asks for ascending
     * order.
     */
    public boolean priceAscending = false;
    /**
     * Copied into the presenter when it is created and again on each switch, so pages loaded later
     * get the same item type.
     */
    public int gridMode = 1;       // 显示模式：为 1 时商品条目占一格，为 0 时占满一行

    public String mallTitle;
    public String mallNavigationSid;
    public boolean isHuiXuan;
    public boolean atTop = true;  // 列表是否在顶部，用于切换下拉刷新是否可用
    /**
     * Latest vertical scroll offset in pixels, from computeVerticalScrollOffset. The scroll
     * listener compares it against 1 and 800.
     */
    public int scrollOffset;
    public GoodsListAdapter goodsAdapter;
    public ZhuantiGoodsListPresenter presenter;

    @Override
    public BaseQuickAdapter createAdapter() {
        goodsAdapter = new GoodsListAdapter(this);
        return goodsAdapter;
    }

    @Override
    public ActivityPresenter createPresenter() {
        // The presenter takes gridMode, mallNavigationSid and isHuiXuan as they are now; of these,
        // only gridMode is written to it again later, in onIconsClick.
        presenter = new ZhuantiGoodsListPresenter(this, gridMode, mallNavigationSid, goodsAdapter);
        presenter.isHuiXuan = isHuiXuan;
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanti_goods_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initRefresh() {
        if (isHuiXuan)
            popupParent.setVisibility(View.GONE);

        // Two spans per row; the lookup below decides whether an item takes one span or both.
        RecyclerViewHelper.initGridRecyclerView(this, recyclerView, goodsAdapter, 2);
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 只有类型为 1 的商品条目随显示模式占一格或两格，其余条目占满一行
                int type = goodsAdapter.getItemViewType(position);
                // Example: with gridMode 1 a type 1 item takes 1 of the 2 spans, so two sit side
                // by side; with gridMode 0 it takes 2. The type 2 marker added by loadGoods always
                // fills the row.
                if (type != 1) {
                    return 2;
                }
                return gridMode == 1 ? 1 : 2;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset = recyclerView.computeVerticalScrollOffset();

                // Pull-to-refresh is turned off once the list is more than 1 px from the top and
                // turned back on at 1 px or less. atTop records the current state, so setEnabled
                // runs only when the state flips: offsets 0→5 turn it off once, and 5→300 change
                // nothing.
                if (atTop) {
                    if (scrollOffset > 1) {

                        refreshableView.setEnabled(false);
                        atTop = false;
                    }
                } else {
                    if (scrollOffset <= 1) {

                        refreshableView.setEnabled(true);
                        atTop = true;
                    }
                }

                // The go-to-top button appears only once the scroll offset passes 800 px. The
                // visibility checks avoid redundant setVisibility calls on every frame.
                if (scrollOffset <= 800) {
                    if (mGotoTopBtn.getVisibility() != View.GONE)
                        mGotoTopBtn.setVisibility(View.GONE);
                } else if (scrollOffset > 800) {
                    if (mGotoTopBtn.getVisibility() != View.VISIBLE)
                        mGotoTopBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        // The first load is requested with false; pull-to-refresh and the sort tabs below use
        // true.
        loadData(false);

        if (refreshableView != null) {
            // Keeps the refresh header up for at least 500 ms and closes it over 800 ms.
            // LoadingView is registered both as the header and as a UI handler, so it follows the
            // pull as it happens.
            refreshableView.setLoadingMinTime(500);
            refreshableView.setDurationToCloseHeader(800);
            LoadingView headerView = new LoadingView(this);
            refreshableView.setHeaderView(headerView);
            refreshableView.addPtrUIHandler(headerView);
            refreshableView.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Uses the library's default test, which allows a pull only when the content
                    // cannot scroll further up.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // A finished pull reloads with true, the same flag the sort tabs use.
                    loadData(true);
                }
            });
        }
    }

    @Override
    public void initViews() {
        // Keeps sideways swipes from starting a pull-to-refresh.
        refreshableView.disableWhenHorizontalMove(true);
        // Must run before mallTitle is read below; it fills mallTitle, mallNavigationSid and
        // isHuiXuan from the intent.
        readIntentExtras();
        // 顶部搜索框中的内容
        if (mallTitle != null) {
            tvSearch.setText(mallTitle);
        }

        // Text and icon glyph that the empty view shows when there are no goods.
        setEmptyContent("暂无商品", "\ue6c2");
    }

    /**
     * Fallback the presenter calls when a next page comes back null or empty. It reads the sid
     * stored under "yuedu_sid" (an empty string when unset) and requests the getGuessLike list.
     */
    public void loadGoods() {
        goodsAdapter.loadComplete();

        String sid = SharedPreferenceUtil.getInstance().getString("yuedu_sid", "");
        HttpUtil.getInstance().getServiceApi().getGuessLike(sid, null).compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<GoodsListBeanRoot>() {

                    @Override
                    public void onNext(GoodsListBeanRoot result) {
                        goodsAdapter.loadComplete();

                        List<GoodsBean> goods = result.data;
                        // A null or empty response leaves the current list as it is.
                        if (goods != null && goods.size() != 0) {
                            // Replaces the adapter's data with the response list, then appends a type 2 marker item.
                            goodsAdapter.setData(result.data);
                            goodsAdapter.addItem(new GoodsBean(2));
                            // Ends paging once the replacement list and its marker are in place.
                            goodsAdapter.noMoreData();
                        }
                    }
                });
    }

    public final void readIntentExtras() {
        // The keys match those written by start and launch. is_hui_xuan defaults to false, so an
        // activity opened through start shows the normal sorted list.
        Intent intent = getIntent();
        mallTitle = intent.getStringExtra("mall_title");
        mallNavigationSid = intent.getStringExtra("mall_navigation_sid");
        isHuiXuan = intent.getBooleanExtra("is_hui_xuan", false);
    }

    /**
     * 回到页面顶部
     */
    @OnClick(R.id.goto_top_btn)
    public void gotoPageTop() {
        // Jumps to the top without animation, then stores the RecyclerView's top coordinate as
        // scrollOffset. The button is hidden after 100 ms through a Handler on the current thread.
        recyclerView.scrollToPosition(0);
        scrollOffset = recyclerView.getTop();
        new Handler().postDelayed(() -> mGotoTopBtn.setVisibility(View.GONE), 100);
    }

    @Override
    public void appendData(List<GoodsBean> list) {
        super.appendData(list);
    }

    @Override
    public void refreshData(List<GoodsBean> list) {
        super.refreshData(list);
    }

    @OnClick({R.id.iv_switcher, R.id.tv_zonghe, R.id.tv_xiaoliang, R.id.tv_zuixin, R.id.btn_jiage, R.id.btn_search, R.id.back})
    public void onIconsClick(View view) {
        // Each sort tab writes the presenter's sortField and sortOrder before reloading with true,
        // then highlights its tab by index.
        switch (view.getId()) {
            case R.id.btn_search:
                SearchActivity.launch(this);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_zonghe:
                presenter.sortField = "Composite";
                presenter.sortOrder = "DESC";
                loadData(true);
                updateTabColors(0);
                break;
            case R.id.tv_xiaoliang:
                presenter.sortField = "SaleNumber";
                presenter.sortOrder = "DESC";
                loadData(true);
                updateTabColors(1);
                break;
            case R.id.tv_zuixin:
                presenter.sortField = "Newest";
                presenter.sortOrder = "DESC";
                loadData(true);
                updateTabColors(2);
                break;
            case R.id.btn_jiage:
                // The price tab alternates direction on each click. Starting from false, the first
                // click asks for "ASCE" and highlights views 3 and 4; the second asks for "DESC"
                // and highlights views 3 and 5.
                if (priceAscending) {
                    presenter.sortOrder = "DESC";
                    priceAscending = false;
                    updateTabColors(3);
                } else {
                    presenter.sortOrder = "ASCE";
                    priceAscending = true;
                    updateTabColors(4);
                }

                presenter.sortField = "Price";
                loadData(true);
                break;
            case R.id.iv_switcher:
                // Flips gridMode between 1 and 0; index always equals the new gridMode.
                gridMode = gridMode == 0 ? 1 : 0;
                int index = gridMode == 1 ? 1 : 0;
                List<GoodsBean> goodsList = goodsAdapter.getData();
                for (GoodsBean item : goodsList) {
                    // 类型为 2 的条目保持原类型
                    if (item.getItemType() == 2) {
                        continue;
                    }
                    // Every other item gets the new mode as its type, so after the redraw the span
                    // lookup returns 1 for grid items and 2 for list items.
                    item.setItemType(index);
                }

                ivSwitcher.setImageResource(index == 1 ? R.mipmap.icon_grid_mode : R.mipmap.icon_list_mode);
                // The presenter gets the new mode so that later pages are typed the same way;
                // notifyDataSetChanged makes the span lookup run again.
                presenter.gridMode = gridMode;
                goodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 根据当前tab的位置来更新几个tab的颜色
     */
    public final void updateTabColors(int index) {
        // All six bound views are reset to grey first, so only the highlighted ones keep their
        // color. The indexes follow the @BindViews order: 0 tv_zonghe, 1 tv_xiaoliang, 2
        // tv_zuixin, 3 tv_jiage, 4 iv_jiage, 5 iv_jiage2. An index outside 0 to 4 leaves every
        // view grey.
        for (TextView item : textViews) {
            item.setTextColor(colorGrey);
        }

        switch (index) {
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
        }
    }

    /**
     * 启动Activity
     */
    public static void start(Context context, String title, String navSid) {
        // A null or empty navSid returns without starting anything. is_hui_xuan is not written, so
        // the activity reads false.
        if (TextUtils.isEmpty(navSid))
            return;
        Intent intent = new Intent(context, ZhuantiGoodsListActivity.class);
        intent.putExtra("mall_title", title);
        intent.putExtra("mall_navigation_sid", navSid);
        context.startActivity(intent);
    }

    /**
     * 启动Activity，isHuiXuan 为热销新品列表
     */
    public static void launch(Context context, String title, String navSid, boolean isHuiXuan) {
        // Same guard as start, but this also passes isHuiXuan, which hides popupParent and makes
        // the presenter use the recommended-goods request.
        if (TextUtils.isEmpty(navSid))
            return;
        Intent intent = new Intent(context, ZhuantiGoodsListActivity.class);
        intent.putExtra("mall_title", title);
        intent.putExtra("mall_navigation_sid", navSid);
        intent.putExtra("is_hui_xuan", isHuiXuan);
        context.startActivity(intent);
    }
}
