/*
 * Shows the goods of one mall 专场 as a pull-to-refresh grid whose cards can switch between one and
 * two columns, and lets the user re-sort by comprehensive, newest or price. Intent extras give the
 * title, the 专场 id and a hui-xuan flag. The id and flag are handed to ZhuanchangGoodsListPresenter
 * when it is created, so they must already be read by then. Tab clicks write sortField and
 * sortOrder into that presenter and reload. The layout switcher rewrites item types in the
 * adapter's data and keeps the presenter's categoryId in step, so later pages match the current
 * layout.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import android.content.Intent;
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
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.base.presenter.ActivityPresenter;
import app.util.LogUtils2;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

public class ZhuanchangGoodsListActivity extends BaseListActivity<GoodsBean> {

    @BindView(R.id.iv_switcher)
    public ImageView ivSwitcher;
    @BindView(R.id.pop_parent)
    public LinearLayout popupParent;
    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;
    @BindViews({R.id.tv_comprehensive, R.id.tv_newest, R.id.tv_price, R.id.iv_price_up, R.id.iv_price_down})
    public List<TextView> textViews;

    @BindColor(R.color.text_grey)
    public int colorGrey;
    @BindColor(R.color.red_common)
    public int colorRed;

    // 排序方式：升序、降序（默认）
    public boolean priceAscending = false;
    public ZhuanchangGoodsListPresenter goodsListPresenter;
    // 0：列表；1：双列
    public int layoutMode = 1;
    // 商城主标题，商城名（商城、专场等）
    public String mallTitle;
    // 具体是哪个专场
    public String navigationSid;

    public boolean isHuiXuan;

    /**
     * Static accessor used by the span-size lookup in initRefresh, which reads the mode live on
     * every layout pass, so a switch takes effect on the next rebind.
     */
    public static int getLayoutMode(ZhuanchangGoodsListActivity activity) {
        return activity.layoutMode;
    }

    public GoodsListAdapter goodsListAdapter;

    /**
     * Also read by the span-size lookup, which asks the adapter for each position's view type.
     */
    public static GoodsListAdapter getGoodsListAdapter(ZhuanchangGoodsListActivity activity) {
        return activity.goodsListAdapter;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The field is kept because createPresenter and the span lookup both read it;
        // createPresenter passes this field on, so the adapter must exist before the presenter is
        // made.
        return goodsListAdapter = new GoodsListAdapter(this);
    }

    @Override
    public ActivityPresenter createPresenter() {
        // layoutMode, navigationSid and isHuiXuan are copied into the presenter here. Later
        // changes to navigationSid or isHuiXuan do not reach it, while layoutMode changes are
        // pushed separately through categoryId in onIconsClick.
        goodsListPresenter = new ZhuanchangGoodsListPresenter(this, layoutMode, navigationSid, goodsListAdapter);
        goodsListPresenter.huiXuan = isHuiXuan;
        return goodsListPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initRefresh() {
        LogUtils2.logDebug("initSwipeRefresh调用了的啊");
        RecyclerViewHelper.initGridRecyclerView(this, recyclerView, goodsListAdapter, 2);
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The grid has 2 spans. Example: in double-column mode (layoutMode 1), an item of view
        // type 1 gets span 1, so two cards share a row. Items of type 2 or 546, and every item in
        // list mode (layoutMode 0), get span 2 and fill the row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 双列模式下普通商品项占一格，其余占整行
                return getGoodsListAdapter(ZhuanchangGoodsListActivity.this).getItemViewType(position) != 2
                        && getGoodsListAdapter(ZhuanchangGoodsListActivity.this).getItemViewType(position) != 546
                        && getLayoutMode(ZhuanchangGoodsListActivity.this) == 1 ? 1 : 2;
            }
        });

        // The first load is flagged as not a pull refresh, unlike onRefreshBegin below, which
        // passes true.
        loadData(false);
        if (null != refreshableView) {
            // The header stays at least 500 ms and takes 800 ms to close, so very fast responses
            // do not just flash it.
            refreshableView.setLoadingMinTime(500);
            refreshableView.setDurationToCloseHeader(800);

            LoadingView loadingView = new LoadingView(this);
            refreshableView.setHeaderView(loadingView);
            // LoadingView is set both as the header and as a UI handler, so it receives the pull
            // and refresh state changes it animates.
            refreshableView.addPtrUIHandler(loadingView);

            refreshableView.setPtrHandler(new PtrHandler() {

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Allows a pull only when the content is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadData(true);
                }

            });
        }
    }

    @Override
    public void initViews() {
        // Must run before the title is shown. mallTitle is null if the extra is absent, and in
        // that case no title is set.
        readIntentExtras();

        if (mallTitle != null) {
            showTitle(mallTitle);
        }

        setEmptyContent("商城暂无商品，请您耐心等待", "\ue6bc");
    }

    /**
     * 处理起始Intent携带的数据
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        mallTitle = intent.getStringExtra("mall_title");
        navigationSid = intent.getStringExtra("mall_navigation_sid");
        // Defaults to false, which selects the sorted, paged 专场 request in the presenter.
        isHuiXuan = intent.getBooleanExtra("is_hui_xuan", false);
    }

    /**
     * 强调某个tab的文字样式
     * <p>
     * 0：综合；1：新品；2：价格-降；3：价格升
     */
    public final void highlightTab(int index) {
        // 初始化“沉默”状态
        for (TextView textView : textViews) {
            textView.setTextColor(colorGrey);
        }

        // Indexes follow the @BindViews order: 0 综合, 1 新品, 2 price text, 3 up arrow, 4 down arrow.
        // Any other index leaves every tab grey.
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

    @Override
    public void appendData(List<GoodsBean> list) {
        super.appendData(list);
    }

    @Override
    public void refreshData(List<GoodsBean> list) {
        super.refreshData(list);
    }

    /**
     * 排序tab及布局切换的点击事件处理
     */
    @OnClick({R.id.iv_switcher, R.id.tv_comprehensive, R.id.tv_newest, R.id.layout_price})
    public void onIconsClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comprehensive:
                // Sort settings go into the presenter before loadData(true), so the reload
                // requests with them.
                goodsListPresenter.sortField = "Comprehensive";
                goodsListPresenter.sortOrder = "DESC";
                loadData(true);
                highlightTab(0);
                break;
            case R.id.tv_newest:
                goodsListPresenter.sortField = "Newest";
                goodsListPresenter.sortOrder = "DESC";
                loadData(true);
                highlightTab(1);
                break;
            case R.id.layout_price:
                // Price toggles on each click, starting from descending. The first click sends
                // ASCE and lights the up arrow; the next sends DESC and lights the down arrow.
                // Choosing 综合 or 新品 does not reset priceAscending.
                if (priceAscending) {
                    priceAscending = false;
                    goodsListPresenter.sortOrder = "DESC";
                    highlightTab(2);
                } else {
                    priceAscending = true;
                    goodsListPresenter.sortOrder = "ASCE";
                    highlightTab(3);
                }

                goodsListPresenter.sortField = "Price";
                loadData(true);
                break;
            case R.id.iv_switcher:
                if (layoutMode == 1) {
                    layoutMode = 0;
                } else {
                    layoutMode = 1;
                }

                // Item type 1 is a double-column card and 0 a list row. Items already of type 2
                // keep their type.
                int itemType = layoutMode == 1 ? 1 : 0;
                for (GoodsBean goodsBean : goodsListAdapter.getData()) {
                    if (goodsBean.getItemType() == 2) {
                        continue;
                    }
                    goodsBean.setItemType(itemType);
                }

                int icon = itemType != 0 ? R.drawable.selector_icon_double : R.drawable.selector_icon_list;
                ivSwitcher.setImageResource(icon);
                // The presenter types newly loaded pages from categoryId, so they match the mode
                // chosen here.
                goodsListPresenter.categoryId = layoutMode;

                // A full rebind is needed because every item's type and span may have changed.
                goodsListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
