/*
 * Shows the orders that match a search keyword, split by order-type tabs, with pull-to-refresh,
 * paging and a tap-through to order details. start() packs the keyword and the first tab into the
 * intent. initView() reads them back, builds the tabs and the list, hands keyword and tab type to
 * the presenter, and asks for the first load. The presenter answers through showOrders for a fresh
 * list, appendOrders for each later page and onLoadMore for an empty result. Tab clicks,
 * pull-to-refresh, retry and the adapter's retry action all go through presenter.refresh, so the
 * presenter holds the current keyword and tab type between calls.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.mall.adapter.OrderListAdapter;
import com.pribenix.taipinghuihui.ui.mall.order.presenter.SearchResultPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.BoldPagerTitleView;
import com.pribenix.taipinghuihui.widget.mallhome.PtrClassicRefreshLayout;

import j.m0.b.callback.VoidCallback;
import app.mall.order.view.OrderPagingView;
import app.util.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SearchResultActivity extends MvpBaseActivity<OrderPagingView, SearchResultPresenter> implements OrderPagingView {
    @BindView(R.id.magicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.refresh_layout)
    public PtrClassicRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.searchKeyWordTv)
    public TextView searchKeyWordTv;
    /**
     * Colour for the selected tab title and the indicator line; colorBlack below is the
     * unselected-title colour, which the binding resolves from search_grey.
     */
    @BindColor(R.color.main_light_red)
    public int colorRed;
    @BindColor(R.color.search_grey)
    public int colorBlack;

    /**
     * Titles in tab order; a title's index is the tab type passed to the presenter, so reordering
     * entries changes which orders each tab loads.
     */
    public List<String> tabTitles = new ArrayList<>();
    public OrderListAdapter orderListAdapter;
    /**
     * The lambda reads presenter only when it runs, so building it in a field initializer, before
     * the presenter exists, does not dereference presenter early.
     */
    public VoidCallback retryAction = () -> presenter.refresh(true);


    /**
     * Lets the base class handle its pull state first, then reloads with refresh(true), the same
     * argument that tab clicks use.
     */
    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        presenter.refresh(true);
    }

    /**
     * Retry from the status view reloads with refresh(false), the same argument as the first load
     * in initView.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        presenter.refresh(false);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_search_result;
    }

    /**
     * No ViewPager exists here, so the indicator is driven by hand: every selection change must
     * call both onPageSelected and onPageScrolled on mMagicIndicator. Adjust mode makes the titles
     * share the bar width.
     */
    public final void setupTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The line wraps its title text and gets 4dp corner rounding and a 10dp horizontal
                // offset, both converted to pixels.
                indicator.setRoundRadius(DensityUtils.dp2px(4.0F));
                indicator.setXOffset(DensityUtils.dp2px(10.0F));
                indicator.setColors(colorRed);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView pagerTitleView = new BoldPagerTitleView(context);
                pagerTitleView.setNormalColor(colorBlack);
                pagerTitleView.setSelectedColor(colorRed);
                pagerTitleView.setText(tabTitles.get(index));
                pagerTitleView.setTextSize(14);
                // A click selects the tab in the indicator, switches the presenter's tab type to
                // this index, and then reloads; refresh must come after setTabType so that it
                // loads the new tab.
                pagerTitleView.setOnClickListener(v -> {
                    mMagicIndicator.onPageSelected(index);
                    mMagicIndicator.onPageScrolled(index, 0f, 0);
                    presenter.setTabType(index);
                    presenter.refresh(true);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                return pagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Replaces the whole list with a fresh result: switches the status view to content, stops the
     * pull-to-refresh animation, and turns paging back on for the new list.
     */
    @Override
    public void showOrders(List<OrderMultiItem> ordersBeans) {
        super.showContentStatus();
        mRefreshLayout.refreshComplete();
        orderListAdapter.setNewData(ordersBeans);
        orderListAdapter.setEnableLoadMore(true);
    }

    @Override
    public void initView() {
        // Extras written by start(); orderType defaults to tab 0 when it is absent.
        String keyWord = getIntent().getStringExtra("keyWord");
        int orderType = getIntent().getIntExtra("orderType", 0);
        // Handing the status view to the base class lets showContentStatus and showMessage switch
        // its states.
        statusView = mMultipleStatusView;
        setupPullRefresh(mRefreshLayout);
        tabTitles.add("自购订单");
        tabTitles.add("征订订单");
        // The third title is added only when the application reports isGestureLocked(), so the tab
        // count is either two or three.
        if (TaipingApplication.instance.isGestureLocked()) {
            tabTitles.add("集采订单");
        }
        setupTabIndicator();
        // Highlights the requested tab before the first load, so the indicator matches the tab
        // type given to the presenter below.
        mMagicIndicator.onPageSelected(orderType);
        mMagicIndicator.onPageScrolled(orderType, 0, 0);

        // The adapter gets retryAction so that a retry inside the list reloads through the
        // presenter; load-more asks the presenter for the next page.
        orderListAdapter = new OrderListAdapter(this, retryAction);
        orderListAdapter.setOnLoadMoreListener(() -> presenter.loadMore());
        orderListAdapter.setOnItemClickListener((view, position) -> {
            // Each row item wraps an OrderListBean; a row whose order id is null opens nothing.
            OrderListBean ordersBean = orderListAdapter.getData().get(position).getNewsBean();
            String orderNo = ordersBean.getOrderId();
            String purchaseType = ordersBean.getPurchaseType();
            if (orderNo == null)
                return;
            Intent intent = new Intent(SearchResultActivity.this, OrderDetailActivity.class);
            intent.putExtra("order_id", orderNo);
            intent.putExtra("purchaseType", purchaseType);
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException if getSpus() does not return a Serializable
            // object; the spus travel inside a nested Bundle under the key "bundle".
            bundle.putSerializable("spus", (Serializable) ordersBean.getSpus());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(orderListAdapter);
        searchKeyWordTv.setText(keyWord);
        // Keyword and tab type must be set before refresh, which loads with them.
        presenter.setKeyword(keyWord);
        presenter.setTabType(orderType);
        presenter.refresh(false);
    }

    /**
     * The first page came back empty.
     */
    @Override
    public void onLoadMore() {
        // Puts the status view into its message state, with an icon glyph and an empty-result
        // text, in place of the list.
        super.showMessage("\ue642", "你还没有相关订单");
    }


    /**
     * Handles a later page. A non-empty page is appended and the loading footer is released for
     * the next request. A null or empty page ends paging; for example, a 0-item response calls
     * loadMoreEnd and the list stops asking for more.
     */
    @Override
    public void appendOrders(List<OrderMultiItem> ordersBeans) {
        if (ordersBeans != null && ordersBeans.size() > 0) {
            orderListAdapter.addData(ordersBeans);
            orderListAdapter.loadMoreComplete();
        } else {
            orderListAdapter.loadMoreEnd();
        }
    }

    /**
     * The keyword label also serves as the back control; its click is wired in the generated
     * binding.
     */
    @OnClick(R.id.searchKeyWordTv)
    public void onBackClickListener() {
        finish();
    }

    /**
     * The extra keys "keyWord" and "orderType" must match the ones initView reads; orderType is
     * the index of the tab to open first.
     */
    public static void start(Context context, String keyWord, int orderType) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    @Override
    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }
}
