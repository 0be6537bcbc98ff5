/*
 * Shows the self-purchase orders as six status tabs over a ViewPager, with each page an
 * OrderFragment. Nothing is built at creation: loadData inflates the layout and records the
 * starting tab, then onStartLazy asks the presenter for loadCoinTips. The presenter answers
 * through onPayFailed with a keyword or onPayStatusChanged with a badge count. Each stores its
 * value and calls onPayStart, which rebuilds the tab bar, the child fragments and the pager
 * adapter, and sets loaded so that later starts skip the request. The fifth tab gets a text badge
 * when a keyword is set, or else a numbered red point when the count is positive.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.order.presenter.SelfShopPresenter;
import com.pribenix.taipinghuihui.widget.BoldPagerTitleView;
import com.pribenix.taipinghuihui.widget.RedPointView;

import app.mall.order.view.OrderPayView;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 自购订单
 */
public class SelfShopOrderFragment extends MvpLazyFragment<OrderPayView, SelfShopPresenter> implements OrderPayView {
    @BindView(R.id.magicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindColor(R.color.main_light_red)
    public int colorRed;
    @BindColor(R.color.main_text_black)
    public int colorBlack;

    /**
     * Six titles, one per pager page; each index must line up with the fragment list built in
     * onPayStart, and index 4 is the tab that carries the badge.
     */
    public List<String> tabTitles = Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价", "已完成");
    public List<Fragment> fragments;
    /**
     * Page to open on each rebuild: first taken from the "tab_position" argument, then from the
     * last clicked title.
     */
    public int tabPosition = 0;
    public String keyWord;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Number shown on the fifth tab's red point; it is used only while keyWord is empty, and 0
     * shows no point.
     */
    public int badgeCount = 0;
    /**
     * Set by onPayStart; once it is true, onStartLazy stops calling loadCoinTips, so only later
     * presenter callbacks rebuild the tabs.
     */
    public boolean loaded;

    /**
     * The position is read back in loadData; for example, newInstance(2) opens the third tab once
     * the pager is built.
     */
    public static SelfShopOrderFragment newInstance(int position) {
        SelfShopOrderFragment fragment = new SelfShopOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends the request again on each start until a presenter answer has set loaded.
     */
    @Override
    public void onStartLazy() {
        if(!loaded)  presenter.loadCoinTips();
    }

    @Override
    public void onStopLazy() {
    }

    /**
     * Adjust mode is left off, so the six titles keep their natural width and the bar scrolls.
     * ViewPagerHelper.bind forwards pager scrolls and selections to the indicator, while title
     * clicks move the pager.
     */
    public final void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(colorRed);
                // Returns the configured indicator, so a line is drawn under the selected title.
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each title is wrapped in a badge container so that the fifth tab can carry a
                // badge; the other tabs get the wrapper with no badge set.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                BoldPagerTitleView titleView = new BoldPagerTitleView(context);
                titleView.setNormalColor(colorBlack);
                titleView.setSelectedColor(colorRed);
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(14);
                titleView.setOnClickListener(v -> {
                    tabPosition = index;
                    mViewPager.setCurrentItem(index);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                badgePagerTitleView.setInnerPagerTitleView(titleView);
                // A non-empty keyword wins over the count: its text badge sits 24dp left of the
                // centre and 14dp above the text top. Otherwise a count above 0 adds a red point
                // 10dp in from the text's right edge.
                if (index == 4) {
                    if (!TextUtils.isEmpty(keyWord)) {
                        TextView badge = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_simple_badge, null);
                        badge.setText("评价得惠点");
                        badgePagerTitleView.setBadgeView(badge);
                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CENTER_X, DensityUtils.dp2pxWithContext(context, -24)));
                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, DensityUtils.dp2pxWithContext(context, -14)));
                    } else if (badgeCount > 0) {
                        RedPointView redPointView = (RedPointView)LayoutInflater.from(context).inflate(R.layout.layout_red_point, null);
                        redPointView.setCount(badgeCount);
                        badgePagerTitleView.setBadgeView(redPointView);
                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, DensityUtils.dp2pxWithContext(context, -10)));
                        // -6 is passed as raw pixels, not converted from dp like the other
                        // offsets.
                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -6));
                    }
                }
                // Keeps the badge on screen after the tab is selected instead of removing it on
                // selection.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Each call builds a new navigator, new fragments and a new adapter, so a second presenter
     * callback replaces the first build. Pages 0 and 4 receive the keyword. The type numbers do
     * not follow page order: page 4 uses 10 and page 5 uses 4.
     */
    @Override
    public void onPayStart() {
        loaded = true;
        setupTabs();
        fragments = new ArrayList<>();
        fragments.add(OrderFragment.newInstanceWithTips(0, keyWord));
        fragments.add(OrderFragment.newInstanceForType(1));
        fragments.add(OrderFragment.newInstanceForType(2));
        fragments.add(OrderFragment.newInstanceForType(3));
        fragments.add(OrderFragment.newInstanceWithTips(10, keyWord));
        fragments.add(OrderFragment.newInstanceForType(4));
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragmentsAndTitles(fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(tabPosition);
        // The limit equals the page count, 6, so every page stays created while the user swipes.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Stores the keyword before rebuilding, because onPayStart and the fifth tab's badge both read
     * it.
     */
    @Override
    public void onPayFailed(String keyWord) {
        this.keyWord = keyWord;
        onPayStart();
    }

    @Override
    public void onPayStatusChanged(int badgeCount) {
        this.badgeCount = badgeCount;
        onPayStart();
    }

    @Override
    public SelfShopPresenter createPresenter() {
        return new SelfShopPresenter();
    }

    @Override
    public void loadData(Bundle arguments) {
        inflateContent(R.layout.fragment_order);
        // getArguments() must hold the bundle set by newInstance, or this call throws; a missing
        // key defaults to tab 0.
        tabPosition = getArguments().getInt("tab_position", 0);
    }
}
