/*
 * Shows a two-column grid of goods for a special channel, with three ordering tabs, a price-range
 * popup and a bottom-sheet wheel for choosing an organ. Each user choice is passed to the
 * presenter as order, sort, price bounds or organ code, followed by presenter.refresh(false). The
 * view callbacks then update the screen: showSpecialAgency replaces the list, the page title and
 * the organs list, and showStoreyGoods appends a further page through the adapter's load-more. The
 * picker and the confirm click share organs and selectedOrgan, and initView must run before any
 * callback because it creates the adapter.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.MyNavigatorAdapter;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.SpecialAgencyAdapter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.OrgansBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgencyList;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.mallpage.presenter.SpecialAgencyPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.popupwindow.PriceFilterPop;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.pribenix.taipinghuihui.widget.mallhome.PtrClassicRefreshLayout;

import app.mall.page.channel.SpecialAgencyView;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 专题活动
 */

public class SpecialAgencyActivity extends MvpBaseActivity<SpecialAgencyView, SpecialAgencyPresenter> implements
        SpecialAgencyView, View.OnClickListener {

    /**
     * Filled by SpecialAgencyActivity_ViewBinding from the layout ids, and set back to null when
     * that binding is unbound.
     */
    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mRefreshLayout)
    public PtrClassicRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mOrganTitle)
    public LinearLayout mOrganTitle;
    @BindView(R.id.mFilterView)
    public TextView mFilterView;
    /**
     * Its text switches between two icon-font strings while the organ sheet is open and after it
     * closes.
     */
    @BindView(R.id.mArrowView)
    public YanweiTextView mArrowView;//箭头
    public SpecialAgencyAdapter adapter;
    /**
     * Created lazily on the first showOrganPicker and reused; each opening gives it a freshly
     * inflated content view.
     */
    public BottomSheetDialog sheetDialog;
    public PriceFilterPop pricePop;
    /**
     * Replaced on every showSpecialAgency, and the wheel positions and the confirm click index
     * into it by selectedOrgan.
     */
    public List<OrgansBean> organs = new ArrayList<>();
    /**
     * -1 means no tab has been picked yet, so the first tab click, even on tab 0, counts as a
     * change and resets prices.
     */
    public int selectedTab = -1;
    public String priceMin = "";
    public String priceMax = "";
    /**
     * Updated live as the wheel scrolls, so after a cancel the next opening starts at the last
     * scrolled position.
     */
    public int selectedOrgan = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, SpecialAgencyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        // Pull-to-refresh passes true, while retry and every user-driven reload pass false.
        presenter.refresh(true);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.refresh(false);
    }

    @Override
    public Object getLayout() {
        return R.layout.yt_v3_mall_home_activity_special_list;
    }

    /**
     * Does nothing when the sheet was never created or is already hidden.
     */
    public final void dismissSheet() {
        if (sheetDialog != null && sheetDialog.isShowing()) {
            sheetDialog.dismiss();
        }
    }

    /**
     * Builds the three ordering tabs on the magic indicator, with the bottom line hidden.
     */
    public final void initTabs() {
        String[] mTitles = {"推荐", "价格", "销量"};
        MyNavigatorAdapter mNavigatorAdapter = new MyNavigatorAdapter(
                Arrays.asList(mTitles), mMagicIndicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        mNavigatorAdapter.setBottomVisible(false);
        // Every click, including a repeat click on the same tab, ends in refresh(false); for
        // example, a click on tab 1 sets order "Price" and uses the listener's data as the sort
        // value, while tab 2 always sorts "SaleNumber" "DESC".
        mNavigatorAdapter.setOnIndicatorChangeListener((position, data) -> {
            // Prices are reset only when the tab changes, so re-tapping the same tab keeps the
            // presenter's price bounds.
            if (selectedTab != position) {
                this.selectedTab = position;
                presenter.resetPrices();
            }
            if (position == 0) {
                presenter.resetFilters();
            } else if (position == 1) {
                presenter.setOrder("Price");
                presenter.setSort(data);
            } else if (position == 2) {
                presenter.setOrder("SaleNumber");
                presenter.setSort("DESC");
            }
            presenter.refresh(false);
        });
        commonNavigator.setAdapter(mNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Appends the next page; disableLoadMoreIfNotFullPage turns load-more off when the rows do not
     * fill the screen.
     */
    @Override
    public void showStoreyGoods(List<StoreyGoodsBean> beans) {
        adapter.addData(beans);
        adapter.loadMoreComplete();
        adapter.disableLoadMoreIfNotFullPage();
    }


    /**
     * A new picker view is inflated on every call, and names are added in organs order so that
     * wheel position n is organs.get(n).
     */
    public final void showOrganPicker() {
        if (sheetDialog == null) {
            sheetDialog = new BottomSheetDialog(this);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.yt_v3_mall_view_organ_picker, null);
        // Cancel and confirm go to this activity's onClick, which tells them apart by view id.
        view.findViewById(R.id.mCancelView).setOnClickListener(this);
        view.findViewById(R.id.mConfirmView).setOnClickListener(this);
        WheelPicker wheelPicker = view.findViewById(R.id.mOrganPicker);
        wheelPicker.setSelectedItemTextColor(ContextCompat.getColor(this, R.color.yt_v3_color_393151));
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorSize(DensityUtils.dp2px(this, 1f));
        wheelPicker.setIndicatorColor(ContextCompat.getColor(this, R.color.yt_v3_color_DEDEDE));
        wheelPicker.setCurved(true);
        wheelPicker.setItemTextSize(DensityUtils.sp2px(this, 16f));
        wheelPicker.setItemSpace(DensityUtils.dp2px(this, 20f));
        wheelPicker.setOnItemSelectedListener(((picker, data, position) -> selectedOrgan = position));
        List<String> list = new ArrayList<>();
        for (OrgansBean bean : organs) {
            list.add(bean.getName());
        }

        wheelPicker.setData(list);
        // Restores the previous choice, or the first entry when organs no longer has that index.
        if (selectedOrgan >= organs.size()) {
            selectedOrgan = 0;
        }
        wheelPicker.setSelectedItemPosition(selectedOrgan);
        sheetDialog.setContentView(view);
        // The dismiss listener is set before showing, so any close path, whether cancel, confirm,
        // back or an outside tap, restores the arrow text.
        sheetDialog.setOnDismissListener(dialog -> mArrowView.setText("\ue610"));
        sheetDialog.show();
        mArrowView.setText("\ue638");
    }

    /**
     * The sure-click listener is set again on each call, replacing the previous one; it stores the
     * bounds locally and passes them to the presenter before reloading.
     */
    public final void showPriceFilter() {
        if (pricePop == null) {
            pricePop = new PriceFilterPop(this);
        }
        pricePop.show();
        pricePop.setOnSureClickListener((minimum, maximum) -> {
            priceMin = minimum;
            priceMax = maximum;
            presenter.setHighPrice(priceMax);
            presenter.setLowPrice(priceMin);
            presenter.refresh(false);
        });
    }

    /**
     * Shows the content state rather than a separate empty view and locks pull-to-refresh until
     * onRefresh enables it again.
     */
    @Override
    public void showEmpty() {
        showContentStatus();
        mRefreshLayout.setEnabled(false);
    }

    /**
     * statusView and pull-to-refresh are wired before the first refresh(false), so the base status
     * handling targets mMultipleStatusView from the start.
     */
    @Override
    public void initView() {
        setPageTitle("---");
        this.statusView = mMultipleStatusView;
        setupPullRefresh(mRefreshLayout);
        initTabs();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5, 5));
        adapter = new SpecialAgencyAdapter();
        // Reaching the end of the list calls presenter.loadNextPage, whose results arrive through
        // showStoreyGoods or onLoadMoreEnd.
        adapter.setOnLoadMoreListener(() -> presenter.loadNextPage(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        mOrganTitle.setOnClickListener(this);
        mFilterView.setOnClickListener(this);
        presenter.refresh(false);
    }


    @Override
    public void onRefresh() {
        onRefreshDone();
        // Pull-to-refresh stays enabled after every completed refresh.
        mRefreshLayout.setEnabled(true);
    }


    @Override
    public void onLoadMoreEnd() {
        // Passing false keeps the end-of-list footer visible instead of hiding it, and load-more
        // is then switched off.
        adapter.loadMoreEnd(false);
        adapter.setEnableLoadMore(false);
    }


    @SuppressLint("NonConstantResourceId")
    @BeidouInstrumented
    @Override
    public void onClick(View v) {
        // One handler serves the organ title, the price filter and the picker's cancel and confirm
        // buttons; the tracking call after the switch records every click.
        switch (v.getId()) {
            case R.id.mOrganTitle:
                showOrganPicker();
                break;
            case R.id.mCancelView:
                dismissSheet();
                break;
            case R.id.mConfirmView:
                // organs may have been replaced since the picker opened; with 3 organs and
                // selectedOrgan 3 nothing is applied and the sheet simply closes.
                if (selectedOrgan < organs.size()) {
                    String specialCode = organs.get(selectedOrgan).getCode();
                    setPageTitle(organs.get(selectedOrgan).getName());
                    presenter.setSpecialOrganCode(specialCode);
                    presenter.refresh(false);
                }
                dismissSheet();
                break;
            case R.id.mFilterView:
                showPriceFilter();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public SpecialAgencyPresenter createPresenter() {
        return new SpecialAgencyPresenter();
    }

    @Override
    public void showSpecialAgency(SpecialAgencyList specialAgencyList) {
        // The title comes from the response, so an organ name set on confirm is overwritten by the
        // next full load.
        this.setPageTitle(specialAgencyList.getInitSpecialName());
        adapter.setNewData(specialAgencyList.getSpus());
        // selectedOrgan is not adjusted here, because showOrganPicker clamps it when the sheet
        // next opens.
        organs = specialAgencyList.getOrgans();
        adapter.loadMoreComplete();
        adapter.disableLoadMoreIfNotFullPage();
        // Stops the pull-to-refresh header when a full page arrives.
        mRefreshLayout.refreshComplete();
        // The base class closes its loading dialog in showError ("loading完成").
        showError();
    }
}
