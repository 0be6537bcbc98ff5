/*
 * Shows the subscription orders as three status tabs over a ViewPager, with each page an
 * OrderFragment. initView builds the tab bar and binds it to the pager, then creates the pages and
 * the adapter and opens tabPosition. Nothing in this code changes tabPosition from 0, so the first
 * tab is shown. No presenter is supplied.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseFragment;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.widget.BoldPagerTitleView;

import app.base.weakref.WeakRefHolder;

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

public class SubscribeOrderFragment extends MvpBaseFragment{
    @BindView(R.id.magicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindColor(R.color.main_light_red)
    public int colorRed;
    @BindColor(R.color.main_text_black)
    public int colorBlack;

    /**
     * Titles line up index for index with the pages made in initFragments; the tab bar takes its
     * count from this list, not from the adapter, so both lists must keep the same length.
     */
    public List<String> tabTitles = Arrays.asList("待付款", "待收货", "已完成");
    public List<Fragment> fragments;
    public int tabPosition = 0;
    public ViewPagerAdapter pagerAdapter;

    public final void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three titles across the full bar width.
        commonNavigator.setAdjustMode(true);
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
                // Returns the built indicator, so a line is drawn under the selected title.
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView titleView = new BoldPagerTitleView(context);
                titleView.setNormalColor(colorBlack);
                titleView.setSelectedColor(colorRed);
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(14);
                // Only moves the pager; the indicator follows through the listener that
                // ViewPagerHelper.bind installs below.
                titleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                return titleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Every page is made with first argument 2 and a per-tab second argument: 1, 3 and 4 for the
     * three titles in order.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(OrderFragment.newInstance(2, 1));
        fragments.add(OrderFragment.newInstance(2, 3));
        fragments.add(OrderFragment.newInstance(2, 4));
    }

    @Override
    public void initView(View v) {
        setupTabs();
        initFragments();
        // The adapter takes fragments and titles together, so both lists must be ready before this
        // point; that is why initFragments runs first.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragmentsAndTitles(fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(tabPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Returns no presenter; nothing in this fragment calls one.
     */
    @Override
    public WeakRefHolder createPresenter() {
        return null;
    }
}
